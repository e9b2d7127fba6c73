/*
 * Writes debug-only log lines, and reports an event carrying the package name, version and device
 * id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class EventTracker {

    public static void log(String tag, String message) {
        // In release builds BuildConfig.DEBUG is false, so nothing is logged.
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }

    /**
     * The bundle goes through EventReporter3, which logs it under eventName with code 1.
     */
    public static void report(Context context, String eventName, String version, String deviceId, ReportCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putString("version", version);
        bundle.putString("device", deviceId);
        EventReporter3.logEventWithExtras(eventName, bundle);
    }
}
