/*
 * Writes download ids to logcat as info lines under the tag EventLogger, with optional text after
 * the id.
 */
package defPackage;

import android.content.Context;
import android.util.Log;

final class EventLogger {
    private static final String TAG = EventLogger.class.getSimpleName();

    static void logWithText(Context context, long id, String text) {
        Log.i(TAG, id + " " + text);
    }

    static void logStatus(Context context, long id) {
        Log.i(TAG, String.valueOf(id));
    }
}
