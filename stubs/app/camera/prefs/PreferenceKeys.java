package app.camera.prefs;

/** Stands in for the camera module's preference keys: one key per camera (and per photo/video mode). */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static String getFlashKey(int cameraId) {
        return "flash_value_" + cameraId;
    }

    public static String getResolutionKey(int cameraId) {
        return "camera_resolution_" + cameraId;
    }

    public static String getCameraSettingKey(int cameraId, boolean isVideo) {
        return "camera_setting_" + cameraId + (isVideo ? "_video" : "");
    }

    public static String getVideoQualityKey(int cameraId, boolean isVideo) {
        return "video_quality_" + cameraId + (isVideo ? "_video" : "");
    }
}
