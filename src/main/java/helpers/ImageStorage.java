/*
 * Writes a bitmap to a file as JPEG at quality 90, replacing the file's contents; the stream
 * closes even if compression throws.
 */
package helpers;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stores images in files. */
public final class ImageStorage {
    private ImageStorage() {
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
