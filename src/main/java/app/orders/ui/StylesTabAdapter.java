/*
 * Saves label photos as JPEG files in a scans folder under the app's files directory. saveToFile
 * first creates a uniquely named empty file, then writes the compressed bitmap into it. A failure
 * in either step surfaces as an IOException.
 */
package app.orders.ui;

import android.graphics.Bitmap;

import com.soltator.CoreApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Where captured label photos are kept: a folder in the app's files, one new JPEG file per capture. */
public final class StylesTabAdapter {
    private StylesTabAdapter() {
    }

    /** The photo folder, ending in a separator. */
    public static String storagePath() {
        return new File(CoreApplication.appContext.getFilesDir(), "scans").getAbsolutePath() + File.separator;
    }

    public static File createImageFile() throws IOException {
        File folder = new File(storagePath());
        // The folder is made on first use. It is only an error if mkdirs fails and the folder
        // still does not exist.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        // createTempFile adds a unique part between label_ and .jpg, so each capture gets a new
        // file.
        return File.createTempFile("label_", ".jpg", folder);
    }

    public static void writeBitmap(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 95 of 100. Try-with-resources closes the stream even when compress fails.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("cannot write " + file);
            }
        }
    }

    public static File saveToFile(Bitmap bitmap) throws IOException {
        File file = createImageFile();
        writeBitmap(bitmap, file);
        return file;
    }
}
