/*
 * Opens a named SharedPreferences file through the application context, falling back to the given
 * context when that is null, using MODE_MULTI_PROCESS; PrefsFacade reads from it when its service
 * is unavailable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

final class LocalPrefs {
    static final SharedPreferences getPrefs(Context ic, String name) {
        Context application = ic.getApplicationContext();
        if (application == null) {
            application = ic;
        }
        return application.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }
}
