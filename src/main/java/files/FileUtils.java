/*
 * Static file helpers; deleteContents empties a directory tree, depth first.
 */
package files;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void deleteContents(File dir) {
        // listFiles returns null when dir is not a directory or cannot be read, and the method
        // then does nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory;
                // the result of each delete is not checked.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
