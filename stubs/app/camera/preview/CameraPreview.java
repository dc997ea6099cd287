package app.camera.preview;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.camera.driver.CameraDriver;
import app.camera.prefs.PreferenceKeys;

import java.util.Date;
import java.util.List;

/**
 * Stands in for the embedded camera module's preview (the module can't be had). It opens the
 * stand-in {@link CameraDriver} for the host's camera, shows a view that draws the host's focus
 * markers, focuses where it is touched (the stand-in device always focuses), and takes a picture at
 * the resolution saved for the camera ("width height"), handing the JPEG to the host.
 */
public class CameraPreview {
    public final PreviewInterface appInterface;
    public final View view;
    public CameraDriver camera;
    private boolean paused;

    /** -1 idle, 0 focusing, 1 focused, 2 failed. */
    public int focusState = -1;
    public long focusStartedTime = -1;
    public boolean hasFocusPoint;
    public int focusScreenX;
    public int focusScreenY;

    @SuppressLint("ClickableViewAccessibility")
    public CameraPreview(PreviewInterface appInterface, ViewGroup parent) {
        this.appInterface = appInterface;
        this.view = new View(appInterface.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                CameraPreview.this.appInterface.drawFocusMarkers(canvas);
            }
        };
        view.setWillNotDraw(false);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hasFocusPoint = true;
                focusScreenX = (int) event.getX();
                focusScreenY = (int) event.getY();
                focusState = 1;
                focusStartedTime = System.currentTimeMillis();
                v.invalidate();
            }
            return true;
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        restartCamera();
    }

    public void restartCamera() {
        camera = new CameraDriver(appInterface.getCameraId());
        focusState = -1;
        hasFocusPoint = false;
    }

    public void setShowPreview(boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public List<CameraDriver.Size> getSupportedPictureSizes(boolean checkBurst) {
        return camera.getSupportedPictureSizes();
    }

    /** Takes a picture unless paused; the host gets onShutter, then the JPEG in onPictureTaken. */
    public boolean takePicture() {
        if (paused) {
            return false;
        }
        appInterface.onShutter();
        return appInterface.onPictureTaken(camera.takePicture(pictureSize(), appInterface.getImageQuality()), new Date());
    }

    private CameraDriver.Size pictureSize() {
        String saved = PreferenceManager.getDefaultSharedPreferences(appInterface.getContext())
                .getString(PreferenceKeys.getResolutionKey(camera.cameraId), "");
        String[] parts = saved.split(" ");
        if (parts.length == 2) {
            try {
                return new CameraDriver.Size(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            } catch (NumberFormatException e) {
                // falls back to the first size below
            }
        }
        return camera.getSupportedPictureSizes().get(0);
    }
}
