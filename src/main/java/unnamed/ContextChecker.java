/*
 * Tells whether a Context can still be used. Null fails, an Activity passes only while it is
 * neither finishing nor destroyed, and any other context passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ContextChecker {

    public static boolean isUsable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
