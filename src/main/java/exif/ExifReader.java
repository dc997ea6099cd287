package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** An image file's EXIF data. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The orientation tag (1 normal, 3, 6 and 8 rotated), or the default when there is none. */
    public int readOrientation(int defaultValue) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
