package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    public static final CloseUtils instance = new CloseUtils();

    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
