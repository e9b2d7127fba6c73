/*
 * Reads and writes one preferences file, named by this class's fully qualified name, by passing
 * that name to SharedPrefs3 with fixed defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class PrefsStore {
    private static final String NAME = PrefsStore.class.getName();

    private PrefsStore() {
    }

    public static String getString(Context context, String key) {
        return SharedPrefs3.getString5(context, NAME, key, null);
    }

    public static String getString9(Context context, String key) {
        // Same lookup as getString but gives "" instead of null when the key is absent, so callers
        // need no null check.
        return SharedPrefs3.getString5(context, NAME, key, "");
    }

    public static int getInt(Context context, String key) {
        return SharedPrefs3.getInt6(context, NAME, key, 0);
    }

    public static void putBundle(Context context, Bundle data) {
        SharedPrefs3.putBundle(context, NAME, data);
    }
}
