package app.camera.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.util.Pair;

import app.camera.driver.CameraDriver;
import app.camera.driver.PrefsProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Stands in for the embedded open-source camera module's application interface (the module can't be
 * had): what the preview asks of its host app. The app's MyApplicationInterface implements it; the
 * stand-in preview (CameraPreview) calls onShutter, onPictureTaken and drawFocusMarkers.
 */
public interface PreviewInterface {
    enum SizeType { PICTURE, PREVIEW }

    enum OutputMethod { FILE, URI }

    final class LongOption {
        public long value;
    }

    Context getContext();
    int getCameraId();
    void setCameraId(int cameraId);
    void setCaptureTimeout(long captureTimeout);
    float getFocusDistance();
    String getCameraDescription();
    String getPreviewSize();
    String getFlashDefault();
    String getFocusDefault();
    String getFlashMode();
    void clearColorEffect();
    void clearExposureTime();
    void clearIso();
    void clearSceneMode();
    void clearWhiteBalance();
    boolean isFlashAvailable();
    int getMaxBurst();
    int getFocusRetryCount();
    boolean isDeviceSupported();
    boolean isExifEnabled();
    void setFlashMode(String flash_mode);
    void setFocusDistance(float focus_distance, boolean is_target_distance);
    void saveResolution(int width, int height);
    Pair<Integer, Integer> getOutputSize(SizeType sizeType);
    float getFocusDistanceMax();
    float getAperture();
    float getVideoCaptureRate();
    long getExposureTimeNanos();
    String getIso();
    void setIso(String value);
    void setExposureTime(long value);
    void setWhiteBalance(String value);
    void setSceneMode(String value);
    boolean isFreezeFrameEnabled();
    String getSaveRotation();
    void setColorEffect(String value);
    String getVideoFormatKey();
    String getTextStamp();
    String getLensName();
    String getColorEffect();
    void resetExposureTime();
    String getWhiteBalance();
    String getSceneMode();
    int getExposureCompensation();
    int getImageQuality();
    void setExposureTimeIndex(int value);
    boolean allowPhotoStamp();
    boolean isVideoRecording();
    boolean useCamera2();
    void setVideoMode(boolean is_video);
    void setPictureSize(int width, int height);
    void setThumbnailSize(int width, int height);
    boolean isAutoEnhance();
    Uri getOutputUri();
    Location getLocation();
    boolean isLocationEnabled();
    boolean isLocationRequired();
    void setCameraSetting(String key, boolean is_video);
    String getSaveFolder(boolean is_video);
    void setVideoQuality(String value);
    boolean onPictureTaken(byte[] data, Date current_date);
    boolean onPhotoSaved(PrefsProvider photo, Date d);
    void onPreviewStart();
    void onSettingsChanged();
    void onCameraError();
    void onCameraOpen();
    void onCameraReady(PreviewInfo camera);
    void onCameraConnected();
    void onCameraDisconnected();
    boolean onBurstSaved(ArrayList cache, Date d);
    boolean onRawBurstSaved(ArrayList cache, Date d);
    void onPhotoError();
    void onShutter();
    void setCapturePaused(boolean value, boolean is_re_compute_batch);
    boolean isPhotoFrozen();
    void resetPreview();
    void onReset();
    void onVideoRecorded(OutputMethod format, Uri outUri, String name);
    void onVideoCompleted(OutputMethod format, Uri outUri, String name);
    OutputMethod getOutputMethod();
    boolean isShutterSoundEnabled();
    boolean isTouchCaptureSingle();
    boolean isDoubleTapCapture();
    void onZoomSet(int n);
    boolean isTorchOn();
    void onSurfaceCreated();
    int getSensorOrientation();
    int getRepeatCount();
    int getNoiseReductionMode();
    int getTimerDelaySeconds();
    int getExtraRotation();
    File getOutputFile(String extension);
    Uri getVideoUri(String extension);
    Uri createOutputUri(String extension) throws IOException;
    boolean isRecordingPaused();
    boolean isPreviewRunning();
    void onTakePictureStart();
    void onPreviewRefresh();
    long getFrameTime();
    void onExit();
    void onStop();
    void onDestroy();
    long getLastCaptureTime();
    int getImageCount();
    long getTimerDelay();
    LongOption getLongOption();
    int getZoomFactor();
    double getMaxZoomFactor();
    double getLevelAngle();
    boolean isZoomSupported();
    void setZoomFactor(int value);
    String getAudioDefault();
    String getAudioSource();
    String getLockOrientation();
    String getVideoOutputFormat();
    void setAudioEnabled(boolean enabled);
    boolean isAutoStabilise();
    boolean isFocusSupported();
    void drawFocusMarkers(Canvas canvas);
    boolean supportsTakePhotoWhileRecording();
    void onFrameReady(PreviewInfo frame);
    boolean usePreviewCallback();
    boolean hasPreviewBitmap();
    CameraDriver.FocusArea getFocusArea();
    boolean isFocusLocked();
    boolean hasFocusArea();
    float getExposureBias(boolean direction);
    void onVideoSaved(OutputMethod format, Uri outUri, String name);
    boolean isMirrored();
    boolean isDebugEnabled();
    boolean isMicrophoneEnabled();
    boolean isPreviewEnabled();
    void setDisplayRotation(int value);
    boolean isResolutionAllowed(int width, int height);
    boolean supportsRaw();
    void onPreviewResume();
    void setExitEnabled(boolean enabled);
}
