/*
 * Logs a named event through AppInfo3.logEvent with code 1, either with the given extras or with
 * null extras.
 */
package unnamed;

import android.os.Bundle;

public final class EventReporter3 {

    public static void logEvent(String name) {
        logEventWithExtras(name, null);
    }

    public static void logEventWithExtras(String name, Bundle extras) {
        AppInfo3.logEvent(name, 1, extras);
    }
}
