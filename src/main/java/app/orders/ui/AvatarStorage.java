/*
 * Gives a fixed file in the cache directory for the avatar, and writes a bitmap to a file as JPEG
 * at quality 90.
 */
package app.orders.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.soltator.CoreApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Where a new profile's picture is kept until it is uploaded. */
public final class AvatarStorage {
    public static Uri getTempUri() {
        // The same name is used each time, so a new picture overwrites the previous one.
        return Uri.fromFile(new File(CoreApplication.instance.getCacheDir(), "avatar.jpg"));
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
