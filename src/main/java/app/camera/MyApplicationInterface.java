/*
 * Implements PreviewInterface for a photo-scanning camera screen: most setting reads and writes go
 * straight to the default SharedPreferences, and many capability queries return fixed constants.
 * The constructor either restores the camera id and zoom from a saved Bundle or stores a
 * device-dependent default resolution. setScanType later rewrites that resolution and restarts the
 * preview when the type enters or leaves WINE_LIST. Captured picture bytes reach onPictureTaken,
 * are written to a file on a worker thread, go to ScanImageSaver with the scan type current at
 * capture, and are then handed back to the CameraHost on the UI thread. drawFocusMarkers paints
 * animated corner brackets from the preview's focus fields. The mutable fields cameraId,
 * zoomFactor and photoMode are shared by these paths, and cameraId decides which per-camera
 * preference keys are used.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.camera.driver.CameraDriver;
import app.camera.driver.PrefsProvider;
import app.camera.host.CameraHost;
import app.camera.prefs.PreferenceKeys;
import app.camera.preview.CameraPreview;
import app.camera.preview.PreviewInfo;
import app.camera.preview.PreviewInterface;
import app.orders.ui.AppConfig;
import app.orders.ui.StylesTabAdapter;

import com.soltator.CoreApplication;
import com.soltator.android.camera.R;
import com.soltator.jsonModels.Mode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Bridges the activity and the camera preview: keeps the camera settings in the shared
 *  preferences and saves the taken photos.
 */
public final class MyApplicationInterface implements PreviewInterface {
    /**
     * Picks which camera's keys from PreferenceKeys (flash, resolution, camera setting, video
     * quality) are read and written. It is restored from the saved Bundle, otherwise it starts at
     * 0, and changing it redirects every per-camera getter and setter.
     */
    public int                    cameraId    = 0;

    public FragmentActivity       activity;
    /**
     * Owns the CameraPreview and receives the capture-started, shutter, pause and image-saved
     * callbacks from this class.
     */
    public final CameraHost       preview;
    /**
     * Supplies the paint, context and preview source that drawFocusMarkers uses; it is built once
     * from the same activity and host.
     */
    public final RoundStrokeStyle overlayDrawer;
    /**
     * Returned by getZoomFactor and changed only by setZoomFactor or the Bundle restore; nothing
     * here checks it against getMaxZoomFactor.
     */
    public int zoomFactor = 0;
    /**
     * Null until setScanType is first called; onPictureTaken maps null, like every type other than
     * SINGLE, to Mode.PERSISTED.
     */
    public ScanType photoMode;

    /**
     * Models matched against Build.MODEL, together with a brand check, to choose 800x600 instead
     * of 640x480 as the default resolution.
     */
    public static final List<String> HTC_MODELS = Arrays.asList("HTC One M9", "HTC_M9u", "0PJA2", "0PJA10", "HTC6535LVW");

    public MyApplicationInterface(FragmentActivity activity, Bundle savedInstanceState, CameraHost preview) {
        this.preview = preview;
        this.activity = activity;
        this.overlayDrawer = new RoundStrokeStyle(activity, preview);

        // Only a fresh start writes a default resolution; a restore from a Bundle leaves whatever
        // resolution is already stored.
        if (savedInstanceState != null) {
            // load old state
            this.cameraId = savedInstanceState.getInt("cameraId", 0);
            this.zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
            savedInstanceState.getFloat("focus_distance", 0.0F);
        } else {
            // A listed brand-and-model pair gets 800x600 and every other device gets 640x480; on
            // this path cameraId is still 0, so the value lands under camera 0's resolution key.
            if (("htc".equals(Build.BRAND) && HTC_MODELS.contains(Build.MODEL)) || ("Sony".equals(Build.BRAND) && "G8441".equals(Build.MODEL))) {
                saveResolution(800, 600);
            } else {
                saveResolution(640, 480);
            }
        }
    }

    @Override public final Context getContext() {
        return activity;
    }

    @Override public final int getCameraId() {
        return cameraId;
    }

    @Override public final void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public final void setCaptureTimeout(long captureTimeout){
        // Always throws, so callers must not use it with this implementation; setPictureSize,
        // setThumbnailSize, getOutputUri and getLocation behave the same way.
        throw new RuntimeException(); // not supported
    }

    @Override
    public final float getFocusDistance() {
        return 0;
    }

    @Override
    public final String getCameraDescription() {
        return "";
    }

    @Override public final String getPreviewSize() {
        // Falls back to "preference_preview_size_wysiwyg" when nothing has been stored under the
        // preview size key.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_preview_size", "preference_preview_size_wysiwyg");
    }

    @Override public final String getFlashDefault() {
        return "default";
    }

    @Override public final String getFocusDefault() {
        return "default";
    }

    @Override public final String getFlashMode() {
        // The key depends on cameraId, so each camera keeps its own flash mode, and the default is
        // "flash_off".
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(PreferenceKeys.getFlashKey(cameraId), "flash_off");
    }

    @Override public final void clearColorEffect() {
        // Removing the key, rather than writing a value, makes getColorEffect fall back to its
        // default "none".
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_color_effect");
        editor.apply();
    }

    @Override public final void clearExposureTime() {
        // resetExposureTime removes the same key, so the two methods have the same effect.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_exposure_time");
        editor.apply();
    }

    @Override public final void clearIso() {
        // After removal getIso returns its default "auto".
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_iso");
        editor.apply();
    }

    @Override public final void clearSceneMode() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_scene_mode");
        editor.apply();
    }

    @Override public final void clearWhiteBalance() {
        // After removal getWhiteBalance returns its default "auto"; clearSceneMode likewise makes
        // getSceneMode return "auto".
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_white_balance");
        editor.apply();
    }

    @Override public final boolean isFlashAvailable() {
        return false;
    }

    @Override public final int getMaxBurst() {
        return 3;
    }

    @Override public final int getFocusRetryCount() {
        return 3;
    }

    @Override public final boolean isDeviceSupported() {
        return false;
    }

    @Override public final boolean isExifEnabled() {
        return false;
    }


    @Override
    public final void setFlashMode(String flash_mode) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString(PreferenceKeys.getFlashKey(cameraId), flash_mode);
        editor.apply();
    }

    @Override
    public final void setFocusDistance(float focus_distance, boolean is_target_distance) {}

    @Override
    public final void saveResolution(int width, int height) {
        // Width and height are joined by one space, for example 800 and 600 give "800 600", and
        // the value is stored under the resolution key of the current cameraId.
        String value = width + " " + height;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString(PreferenceKeys.getResolutionKey(cameraId), value);
        editor.apply();
    }

    /** Switches the scan type; the wine list mode uses the largest 4:3 picture size. */
    public final void setScanType(ScanType type) {
        ScanType previousType = this.photoMode;
        this.photoMode = type;
        CameraPreview cameraPreview = preview.getCameraPreview();
        ScanType wineList = ScanType.WINE_LIST;
        // There are three cases. Leaving WINE_LIST for any other type restores the default
        // resolution. Setting WINE_LIST, even when it is already the type, picks the largest 4:3
        // size. A change between two other types, or from null to a non-WINE_LIST type, only
        // updates photoMode and leaves the camera as it is.
        if (!wineList.equals(type) && wineList.equals(previousType)) {
            if ("htc".equals(Build.BRAND) && HTC_MODELS.contains(Build.MODEL)) {
                saveResolution(800, 600);
            } else {
                saveResolution(640, 480);
            }
            // By the time of the restart, apply() has already updated the in-memory preferences,
            // so any read of the resolution key from here on sees the new value; showing and
            // unpausing the preview follow the restart.
            cameraPreview.restartCamera();
            cameraPreview.setShowPreview(true);
            cameraPreview.setPaused(false);
        } else if (wineList.equals(type)) {
            // A null list skips the search, so the device default chosen below is saved unchanged.
            List<CameraDriver.Size> sizes = cameraPreview.getSupportedPictureSizes(false);
            CameraDriver.Size best;
            if ("htc".equals(Build.BRAND) && HTC_MODELS.contains(Build.MODEL)) {
                best = new CameraDriver.Size(800, 600);
            } else {
                best = new CameraDriver.Size(640, 480);
            }
            if (sizes != null) {
                for (CameraDriver.Size size : sizes) {
                    int width = size.width;
                    // The search keeps only sizes whose ratio equals 4:3 exactly and that are
                    // wider than the current best. For example, 1600x1200 gives 1.333… and, being
                    // wider than 800, replaces the default, while 1920x1080 gives 1.777… and is
                    // skipped; a later 4:3 size wins only when it is strictly wider.
                    if ((double) width / size.height == 1.3333333333333333 && width > best.width) {
                        best = size;
                    }
                }
            }
            saveResolution(best.width, best.height);
            cameraPreview.restartCamera();
            cameraPreview.setShowPreview(true);
            cameraPreview.setPaused(false);
        }
    }

    @Override
    public final Pair<Integer, Integer> getOutputSize(PreviewInterface.SizeType sizeType) {
        return null;
    }

    @Override
    public final float getFocusDistanceMax() {
        return 0;
    }

    @Override
    public final float getAperture() {
        return 0;
    }

    @Override
    public final float getVideoCaptureRate() {
        return 0;
    }

    @Override
    public final long getExposureTimeNanos() {
        return 0;
    }

    @Override
    public final String getIso() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_iso", "auto");
    }

    @Override
    public final void setIso(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("preference_iso", value);
        editor.apply();
    }

    @Override public final void setExposureTime(long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putLong("preference_exposure_time", value);
        editor.apply();
    }

    @Override public final void setWhiteBalance(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("preference_white_balance", value);
        editor.apply();
    }

    @Override public final void setSceneMode(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("preference_scene_mode", value);
        editor.apply();
    }

    @Override public final boolean isFreezeFrameEnabled() {
        return false;
    }

    @Override
    public final String getSaveRotation() {
        return "0";
    }

    @Override
    public final void setColorEffect(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("preference_color_effect", value);
        editor.apply();
    }

    @Override
    public final String getVideoFormatKey() {
        return null;
    }

    @Override
    public final String getTextStamp() {
        return null;
    }

    @Override
    public final String getLensName() {
        return null;
    }

    @Override
    public final String getColorEffect() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_color_effect", "none");
    }

    @Override public final void resetExposureTime() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.remove("preference_exposure_time");
        editor.apply();
    }

    @Override
    public final String getWhiteBalance() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_white_balance", "auto");
    }

    @Override public final String getSceneMode() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_scene_mode", "auto");
    }

    /** User requested exposure compensation. */
    @Override
    public final int getExposureCompensation() {
        // A stored value that is not a number, such as "abc", makes the method return 0 with no
        // log entry; a missing key also gives 0 through the default "0".
        String value = PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_exposure", "0");
        int exposure;
        try {
            exposure = Integer.parseInt(value);
        } catch(NumberFormatException exception) {
            exposure = 0;
        }
        return exposure;
    }

    @Override public final int getImageQuality() {
        // A value that is not a number is logged and replaced by 95, the same number used when the
        // key is missing, so the result is always a parsed integer.
        String value = PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_quality", "95");
        int quality;
        try {
            quality = Integer.parseInt(value);
        } catch(NumberFormatException exception) {
            Log.e("MyApplicationInterface", "image_quality_s invalid format: " + value);
            quality = 95;
        }
        return quality;
    }

    @Override public final void setExposureTimeIndex(int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("preference_exposure_time", "" + value);
        editor.apply();
    }

    @Override
    public final boolean allowPhotoStamp() {
        return false;
    }

    @Override
    public final boolean isVideoRecording() {
        return false;
    }

    @Override
    public final boolean useCamera2() {
        // "force_camera2" holds model names separated by commas. Each entry is compared exactly
        // with Build.MODEL, so a space after a comma becomes part of the next name, and a match
        // forces camera2 whatever "use_camera2" says.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getStringValue("force_camera2"))
                && Arrays.asList(AppConfig.getInstance().getStringValue("force_camera2").split(",")).contains(Build.MODEL)) {
            return true;
        }
        // Otherwise camera2 is used only when the long config value "use_camera2" is exactly 1;
        // any other value, including 0, returns false.
        return AppConfig.getInstance().getLongValue("use_camera2") == 1L;
    }

    @Override
    public final void setVideoMode(boolean is_video){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("is_video", is_video);
        editor.apply();
    }

    @Override
    public final void setPictureSize(int width, int height){
        throw new RuntimeException(); // not supported
    }

    @Override
    public final void setThumbnailSize(int width, int height){
        throw new RuntimeException(); // not supported
    }
    
    @Override
    public final boolean isAutoEnhance() { return false; }

    @Override
    public final Uri getOutputUri() {
        throw new RuntimeException(); // not supported
    }

    @Override
    public final Location getLocation() {
        throw new RuntimeException(); // not supported
    }

    @Override
    public final boolean isLocationEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("preference_location", false);
    }

    @Override
    public final boolean isLocationRequired() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("preference_require_location", false);
    }

    @Override
    public final void setCameraSetting(String key, boolean is_video) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        // This writes the same per-camera, per-mode key that getSaveFolder reads, so getSaveFolder
        // returns whatever was last passed here for that camera and mode.
        editor.putString(PreferenceKeys.getCameraSettingKey(cameraId, is_video), key);
        editor.apply();
    }
    
    @Override public final String getSaveFolder(boolean is_video) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(PreferenceKeys.getCameraSettingKey(cameraId, is_video), "");
    }

    @Override
    public final void setVideoQuality(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // The key is always built with is_video false, so the video quality shares the photo-mode
        // variant of the key for this camera.
        editor.putString(PreferenceKeys.getVideoQualityKey(cameraId, false), value);
        editor.apply();
    }

    /** Writes the picture to a new file in the background and hands it back on the UI thread. */
    @Override
    public final boolean onPictureTaken(byte[] data, Date current_date) {
        // This call runs on the caller's thread before the worker starts, so the host learns about
        // the capture before any file work begins.
        preview.onCaptureStarted();
        final ScanType takenType = photoMode;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // photoMode is read when the picture was taken, not when this thread runs, so a
                // scan type change in between does not apply to this picture. Any type other than
                // SINGLE, including null, maps to PERSISTED.
                ScanType type = takenType;
                Mode mode = type == ScanType.SINGLE ? Mode.LISTED : Mode.PERSISTED;
                // Read on the worker thread once it runs; when it is true the file is still
                // written and reported, but ScanImageSaver is not called.
                boolean skipProcessing = preview.skipsProcessing();
                File file = null;
                try {
                    File imageFile = StylesTabAdapter.createImageFile();
                    // The stream is closed in the finally block even when write throws, so the
                    // file handle is not left open on a failed write.
                    OutputStream stream = new FileOutputStream(imageFile);
                    try {
                        stream.write(data);
                    } finally {
                        stream.close();
                    }
                    // file is set only after both write and close succeed. On
                    // FileNotFoundException or IOException it stays null, a toast is shown, and
                    // no scan is stored.
                    file = imageFile;
                } catch (FileNotFoundException exception) {
                    Log.e("ImageSaver", new StringBuilder("File not found: ").append(exception.getMessage()).toString());
                    exception.printStackTrace();
                    CoreApplication.showToast(net.sourceforge.opencamera.R.string.failed_to_save_photo);
                } catch (IOException exception) {
                    Log.e("ImageSaver", new StringBuilder("I/O error writing file: ").append(exception.getMessage()).toString());
                    exception.printStackTrace();
                    CoreApplication.showToast(net.sourceforge.opencamera.R.string.failed_to_save_photo);
                }
                if (!skipProcessing && file != null) {
                    // ScanImageSaver runs on this worker thread, so the UI callback below only
                    // comes after it returns.
                    ScanImageSaver.save(file, type, mode);
                }
                final File savedFile = file;
                // onImageSaved always runs on the UI thread, whether the write succeeded or not,
                // and receives null after a failed write.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        preview.onImageSaved(savedFile);
                    }
                });
            }
        }).start();
        // Returns true at once, before the file has been written.
        return true;
    }

    @Override
    public final boolean onPhotoSaved(PrefsProvider photo, Date d) { return false; }

    @Override public final void onPreviewStart() {}

    @Override public final void onSettingsChanged() {}

    @Override public final void onCameraError() {}

    @Override public final void onCameraOpen() {}

    @Override public final void onCameraReady(PreviewInfo camera) {}

    @Override
    public final void onCameraConnected() {}

    @Override
    public final void onCameraDisconnected() {}

    @Override
    public final boolean onBurstSaved(ArrayList cache, Date d) { return false; }

    @Override
    public final boolean onRawBurstSaved(ArrayList cache, Date d) { return false; }

    @Override public final void onPhotoError() {}

    @Override public final void onShutter() {
        // Forwards the shutter event directly to the host on the calling thread.
        preview.onShutter();
    }

    @Override public final void setCapturePaused(boolean value, boolean is_re_compute_batch) {
        // Only the pause flag is passed on to the host, and is_re_compute_batch is ignored.
        preview.setCapturePaused(value);
    }

    @Override public final boolean isPhotoFrozen() {
        return false;
    }

    @Override public final void resetPreview() {

    }

    @Override public final void onReset() {}

    @Override public final void onVideoRecorded(PreviewInterface.OutputMethod format, Uri outUri, String name) {}

    @Override public final void onVideoCompleted(PreviewInterface.OutputMethod format, Uri outUri, String name) {}

    @Override public final PreviewInterface.OutputMethod getOutputMethod() {
        return null;
    }

    @Override public final boolean isShutterSoundEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("preference_shutter_sound", false);
    }

    @Override public final boolean isTouchCaptureSingle() {
        String pref = PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_touch_capture", "none");
        // Both touch getters read the same key, so at most one of them is true; the default "none"
        // makes both false.
        return pref.equals("single");
    }

    @Override public final boolean isDoubleTapCapture() {
        String pref = PreferenceManager.getDefaultSharedPreferences(activity).getString("preference_touch_capture", "none");
        return pref.equals("double");
    }

    @Override public final void onZoomSet(int n){}

    @Override public final boolean isTorchOn() {
        return false;
    }

    @Override public final void onSurfaceCreated() {}

    @Override
    public final int getSensorOrientation() {
        return 0;
    }

    @Override
    public final int getRepeatCount() {
        return 0;
    }

    @Override
    public final int getNoiseReductionMode() {
        return 0;
    }

    @Override
    public final int getTimerDelaySeconds() {
        return 0;
    }

    @Override
    public final int getExtraRotation() {
        return 0;
    }

    @Override public final File getOutputFile(String extension) {
        return null;
    }

    @Override public final Uri getVideoUri(String extension) {
        return null;
    }

    @Override public final Uri createOutputUri(String extension) throws IOException {
        return null;
    }

    @Override public final boolean isRecordingPaused() { return false; }

    @Override public final boolean isPreviewRunning() { return true; }

    @Override public final void onTakePictureStart(){}

    @Override public final void onPreviewRefresh(){}

    @Override public final long getFrameTime() {
        return 0;
    }

    @Override public final void onExit() {}

    @Override public final void onStop() {}

    @Override public final void onDestroy() {}

    @Override public final long getLastCaptureTime() {
        return 0;
    }

    @Override public final int getImageCount() {
        return 1;
    }

    @Override public final long getTimerDelay() {
        return 0;
    }

    @Override public final PreviewInterface.LongOption getLongOption() {
        // Each call builds a new LongOption holding 0, so changes a caller makes to it are not
        // kept.
        PreviewInterface.LongOption option = new PreviewInterface.LongOption();
        option.value = 0L;
        return option;
    }

    @Override public final int getZoomFactor() {
        // Returns the value set by setZoomFactor or restored from the Bundle, even though
        // getMaxZoomFactor reports 2.
        return zoomFactor;
    }

    @Override public final double getMaxZoomFactor() {
        return 2;
    }

    @Override public final double getLevelAngle() {
        return 0.0;
    }

    @Override public final boolean isZoomSupported() {
        return true;
    }

    @Override public final void setZoomFactor(int value) {
        zoomFactor = value;
    }

    @Override public final String getAudioDefault() {
        return "audio_default";
    }

    @Override public final String getAudioSource() {
        return "audio_src_camcorder";
    }

    @Override public final String getLockOrientation() {
        return "portrait";
    }

    @Override public final String getVideoOutputFormat() {
        return "preference_video_output_format_default";
    }

    @Override
    public final void setAudioEnabled(boolean enabled){

    }

    @Override public final boolean isAutoStabilise() {
        return false;
    }

    @Override public final boolean isFocusSupported() {
        return false;
    }

    /** Draws the corner markers of the focus area, animating their size while focusing. */
    @Override
    public final void drawFocusMarkers(Canvas canvas) {
        // Screen density converts the dp radii below into pixels; for example density 2.0 turns 40
        // dp into 80.5 and 45 dp into 90.5.
        float scale = overlayDrawer.cont.getResources().getDisplayMetrics().density;
        final CameraPreview camera = overlayDrawer.config.getCameraPreview();
        // Markers are drawn only for focus states 0, 1 and 2; any other state draws nothing.
        if (camera.focusState == 0 || camera.focusState == 1 || camera.focusState == 2) {
            // A start time of -1 gives an elapsed time of 0, which keeps the radius at its
            // minimum.
            long how_long_time_ms = camera.focusStartedTime == -1 ? 0 : (System.currentTimeMillis() - camera.focusStartedTime);

            float radius_dps_min = 40, radius_dps_max = 45;
            float radius_dps_cur;
            // The added 0.5 makes the later int cast round to the nearest pixel instead of always
            // rounding down.
            float radius_pixels_min = radius_dps_min * scale + 0.5f; // convert dps to pixels
            float radius_pixels_max = radius_dps_max * scale + 0.5f; // convert dps to pixels
            if (how_long_time_ms > 0) {
                // Over 500 ms the radius grows from min to max and shrinks back, then stays at
                // min. With density 2.0: at 125 ms frac is 0.25, giving 80.5*0.5 + 90.5*0.5 =
                // 85.5; at 250 ms it is 90.5; at 500 ms or later frac becomes 0.5 after the shift,
                // giving 80.5.
                if (how_long_time_ms > 500) how_long_time_ms = 500;
                float frac = ((float) how_long_time_ms) / 500.0F;
                if (frac < 0.5F) {
                    radius_dps_cur = radius_pixels_min * (1.0F - frac * 2.0F) + radius_pixels_max * (frac * 2.0F);
                } else {
                    frac -= 0.5F;
                    radius_dps_cur = radius_pixels_max * (1.0F - frac * 2.0F) + radius_pixels_min * (frac * 2.0F);
                }
            } else {
                radius_dps_cur = radius_pixels_min;
            }
            // The cast truncates, so 85.5 becomes a radius of 85 pixels.
            int radius = (int) radius_dps_cur;
            // State 1 draws green, state 2 draws red, and state 0 draws the glass_bright color
            // resource.
            if (camera.focusState == 1) {
                overlayDrawer.paint.setColor(Color.rgb(20, 231, 21));
            } else if (camera.focusState == 2) {
                overlayDrawer.paint.setColor(Color.rgb(244, 67, 54));
            } else {
                overlayDrawer.paint.setColor(ContextCompat.getColor(overlayDrawer.cont, R.color.glass_bright));
            }
            overlayDrawer.paint.setStyle(Paint.Style.STROKE);
            int cx, cy;
            // With a focus point the brackets sit on the stored screen coordinates; otherwise they
            // are centred on the canvas, for example at (540, 960) on a 1080x1920 canvas.
            if (camera.hasFocusPoint) {
                Pair<Integer, Integer> pair = new Pair<>(camera.focusScreenX, camera.focusScreenY);
                cx = pair.first;
                cy = pair.second;
            } else {
                cx = canvas.getWidth() / 2;
                cy = canvas.getHeight() / 2;
            }
            float left = (cx - radius);
            float upper = (cy - radius);
            // Each corner gets two segments of length radius/2, one horizontal and one vertical,
            // so the square outline shows only its four corners and the middle half of each side
            // stays open.
            canvas.drawLine(left, upper, (cx - radius * 0.5f), upper, overlayDrawer.paint);
            float right = (cx + radius);
            canvas.drawLine((cx + radius * 0.5f), upper, right, upper, overlayDrawer.paint);
            float lower = (cy + radius);
            canvas.drawLine(left, lower, (cx - radius * 0.5f), lower, overlayDrawer.paint);
            canvas.drawLine((cx + radius * 0.5f), lower, right, lower, overlayDrawer.paint);
            canvas.drawLine(left, (cy - radius), left, (cy - radius * 0.5f), overlayDrawer.paint);
            canvas.drawLine(left, (cy + radius * 0.5f), left, (cy + radius), overlayDrawer.paint);
            canvas.drawLine((cx + radius), (cy - radius), (cx + radius), (cy - radius * 0.5f), overlayDrawer.paint);
            canvas.drawLine((cx + radius), (cy + radius * 0.5f), (cx + radius), (cy + radius), overlayDrawer.paint);
            // The shared paint is set back to FILL, so later drawing with the same paint does not
            // inherit the STROKE style set above.
            overlayDrawer.paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override public final boolean supportsTakePhotoWhileRecording() { return false; }

    @Override public final void onFrameReady(PreviewInfo frame) {}

    @Override public final boolean usePreviewCallback(){
        return true;
    }

    @Override public final boolean hasPreviewBitmap() {
        return false;
    }

    @Override public final CameraDriver.FocusArea getFocusArea() {
        return null;
    }

    @Override public final boolean isFocusLocked() {
        return false;
    }

    @Override public final boolean hasFocusArea() {
        return false;
    }

    @Override public final float getExposureBias(boolean direction) {
        return 0;
    }

    @Override
    public final void onVideoSaved(PreviewInterface.OutputMethod format, Uri outUri, String name) {}

    @Override
    public final boolean isMirrored() {
        return false;
    }

    @Override public final boolean isDebugEnabled(){
        return false;
    }

    @Override public final boolean isMicrophoneEnabled(){
        return false;
    }

    @Override public final boolean isPreviewEnabled() {
        return true;
    }

    @Override public final void setDisplayRotation(int value){}

    @Override public final boolean isResolutionAllowed(int width, int height){
        return false;
    }

    @Override public final boolean supportsRaw(){
        return false;
    }

    @Override public final void onPreviewResume() {}

    @Override
    public final void setExitEnabled(boolean enabled){}
}
