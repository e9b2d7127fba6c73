/*
 * Static close helpers that both delegate to IoUtils2.closeQuietly; because the constructor is
 * private, the public instance is the only one.
 */
package unnamed;

import java.io.Closeable;

public final class CloseUtils {
    public static final CloseUtils instance = new CloseUtils();

    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils2.closeQuietly(closeable);
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
