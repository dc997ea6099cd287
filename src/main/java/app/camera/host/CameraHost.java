package app.camera.host;

import java.io.File;

import app.overlay.OverlayConfig;

/** The screen that hosts the camera preview, as MyApplicationInterface calls it. */
public interface CameraHost extends OverlayConfig {
    void onCaptureStarted();

    /** True when taken pictures are only written, without storing a scan for them. */
    boolean skipsProcessing();

    /** The written picture, or null when writing it failed. */
    void onImageSaved(File file);

    void onShutter();

    void setCapturePaused(boolean paused);
}
