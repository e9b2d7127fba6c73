/*
 * Writes report messages to logcat under this class's simple name. Info lines are written only in
 * debug builds or when the config provider reports debug.
 */
package unnamed;

import android.util.Log;

public final class ReportLogger {

    private static final String TAG = ReportLogger.class.getSimpleName();

    private ReportLogger() {
    }

    public static void logInfo(ReportManager reportManager, String message) {
        ConfigProvider provider = reportManager.getConfigProvider();
        // A null provider falls back to the build flag alone; reportManager itself must not be
        // null.
        if (BuildConfig.DEBUG || (provider != null && provider.isDebug())) {
            Log.i(TAG, message);
        }
    }

    public static void logException(Throwable throwable) {
        // Exceptions are logged at warning level whatever the debug setting.
        Log.w(TAG, throwable);
    }
}
