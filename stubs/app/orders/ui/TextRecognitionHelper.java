package app.orders.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the on-device text recognition engine (not served): it reads the image and reports
 * failure when it can't; it recognises no text, so a readable image gives an empty result.
 */
public final class TextRecognitionHelper {
    private TextRecognitionHelper() {
    }

    public interface Callback {
        void onSuccess(String text);

        void onFailure(Exception exception);
    }

    public static void recognize(Context context, Uri image, Callback callback) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            callback.onFailure(e);
            return;
        }
        if (bitmap == null) {
            callback.onFailure(new IOException("not an image: " + image));
        } else {
            callback.onSuccess("");
        }
    }
}
