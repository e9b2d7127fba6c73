/*
 * Base for a task whose data lives in a named preference file stamped with the time of its last
 * sync; a stamp younger than one day counts as enabled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

abstract class DailySyncTask extends PrefWatcher {
    private static final String KEY_SYNCED_AT = "synced_at";
    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(1);

    private final String prefName;

    DailySyncTask(String prefName) {
        this.prefName = prefName;
    }

    @Override
    protected boolean isPrefEnabled() {
        // With no stamp the default 0 makes the age huge, so the result is false; a stamp set two
        // hours ago gives true.
        return System.currentTimeMillis() - prefs().getLong(KEY_SYNCED_AT, 0L) < MAX_AGE_MS;
    }

    @Override
    protected String getPrefName() {
        return prefName;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every change to the watched preferences triggers refresh, whatever the key.
        refresh();
    }

    final SharedPreferences prefs() {
        return AppInfo3.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    static void markSynced(SharedPreferences.Editor editor) {
        editor.putLong(KEY_SYNCED_AT, System.currentTimeMillis()).apply();
    }
}
