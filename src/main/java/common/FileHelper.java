/*
 * Wraps a path string in a File without touching the disk.
 */
package common;

import java.io.File;

/** Files by path. */
public final class FileHelper {
    private FileHelper() {
    }

    public static File getFile(String path) {
        return new File(path);
    }
}
