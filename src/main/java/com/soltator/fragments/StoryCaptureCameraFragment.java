package com.soltator.fragments;

import androidx.fragment.app.Fragment;

import app.camera.preview.CameraPreview;

/** The story camera; its shutter takes the story's picture. */
public class StoryCaptureCameraFragment extends Fragment {
    public CameraPreview cameraPreview;

    public void takePicture() {
        if (cameraPreview != null) {
            cameraPreview.takePicture();
        }
    }
}
