/*
 * Downloads the link's bytes through a blocking stream and copies them into the file in 8 KB
 * chunks, overwriting it. Both streams close even on failure.
 */
package imaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Writes an image from its link into a file. */
public final class ImageFileWriter {
    private ImageFileWriter() {
    }

    public static void write(File file, String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
