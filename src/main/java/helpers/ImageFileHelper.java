/*
 * Creates temporary files with a .jpg suffix in a tmp folder of the app cache. It fills them
 * either by copying the bytes behind a content uri or by saving a bitmap through ImageStorage.
 */
package helpers;

import android.graphics.Bitmap;
import android.net.Uri;

import com.soltator.CoreApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Temporary image files in the app's cache. */
public final class ImageFileHelper {
    private ImageFileHelper() {
    }

    public static File createTempFile() throws IOException {
        File dir = new File(CoreApplication.getContext().getCacheDir(), "tmp");
        // An existing folder is reused. If the folder cannot be made, this throws here rather than
        // failing later inside createTempFile.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no cache directory " + dir);
        }
        return File.createTempFile("image", ".jpg", dir);
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        ImageStorage.saveBitmap(bitmap, file);
    }

    /** Copies the image behind the uri into a temp file. */
    public static File readImage(Uri uri) throws IOException {
        File file = createTempFile();
        try (InputStream in = CoreApplication.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; that case becomes an IOException.
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
