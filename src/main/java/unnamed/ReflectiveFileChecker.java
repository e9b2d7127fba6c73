/*
 * Checks on Android O and later whether a file's path is a symbolic link, using java.nio.file.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class ReflectiveFileChecker {

    private ReflectiveFileChecker() {
    }

    static boolean isAvailable() {
        // java.nio.file.Files exists only from API 26, so callers must check this before calling
        // isFileAllowed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    static boolean isFileAllowed(File file) throws IOException {
        // Returns true only when the path itself is a symbolic link; a regular file or a missing
        // path gives false.
        return Files.isSymbolicLink(file.toPath());
    }
}
