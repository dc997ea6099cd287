package app.orders.ui;

import android.graphics.Bitmap;

/** The camera screen's capture callback. */
public final class CaptureHelper {
    private CaptureHelper() {
    }

    public interface Listener {
        void saveCapturedImage(Bitmap bitmap);
    }
}
