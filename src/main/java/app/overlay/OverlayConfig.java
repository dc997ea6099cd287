package app.overlay;

import app.camera.preview.CameraPreview;

/** What the focus-marker style draws for: the camera preview whose focus state it shows. */
public interface OverlayConfig {
    CameraPreview getCameraPreview();
}
