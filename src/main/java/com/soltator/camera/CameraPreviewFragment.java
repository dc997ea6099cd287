package com.soltator.camera;

import androidx.fragment.app.Fragment;

import cameras.CameraSource;

/** The story camera's preview: the open camera, switched between the front and back one. */
public class CameraPreviewFragment extends Fragment {
    public boolean frontFacing;
    public final Preview preview = new Preview();
    public final Settings settings = new Settings();

    public static final class Preview {
        public final CameraSource cameras = new CameraSource();
        public int openCamera = -1;

        public void openCamera(int index) {
            openCamera = index;
        }
    }

    public static final class Settings {
        public int cameraIndex;
    }
}
