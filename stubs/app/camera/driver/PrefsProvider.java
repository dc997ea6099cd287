package app.camera.driver;

/** Stands in for the camera module's record of a saved photo (the stand-in driver saves none; nothing reads it). */
public final class PrefsProvider {
}
