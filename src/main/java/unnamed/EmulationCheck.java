/*
 * Reports true only when the platform file separator is a backslash.
 */
package unnamed;

import java.io.File;

public final class EmulationCheck {

    public static boolean isEmulated() {
        return File.separatorChar == '\\';
    }
}
