package app.camera.preview;

/** Stands in for the camera module's camera and frame description (the stand-in preview hands none on). */
public final class PreviewInfo {
}
