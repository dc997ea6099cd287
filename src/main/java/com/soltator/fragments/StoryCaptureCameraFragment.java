package com.soltator.fragments;

import androidx.fragment.app.Fragment;

import com.soltator.camera.CameraPreviewFragment;

import app.camera.preview.CameraPreview;

/** The story camera: its preview, a front/back switch and a shutter. */
public class StoryCaptureCameraFragment extends Fragment {
    public CameraPreviewFragment cameraPreviewFragment;
    public CameraPreview cameraPreview;

    public void takePicture() {
        if (cameraPreview != null) {
            cameraPreview.takePicture();
        }
    }
}
