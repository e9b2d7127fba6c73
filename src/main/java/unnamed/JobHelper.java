/*
 * Holds one shared ServiceConfig and turns each change in the config-sync preferences file into a
 * broadcast inside this app. registerConfig has to run before any broadcast is sent, and later
 * calls only replace the config because the listener is installed once. Broadcasts run on the
 * executor given to setExecutor, or on the thread that delivers the preference change when none is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class JobHelper {
    /**
     * Built from the class name, so it reads unnamed.JobHelper.CONFIG_CHANGED.
     */
    public static final String ACTION_NAME = JobHelper.class.getName() + ".CONFIG_CHANGED";

    private static Executor executor;
    private static ServiceConfig config;
    /**
     * Kept in a static field because SharedPreferences holds its listeners only weakly; without
     * this reference the listener could be collected and changes would stop arriving.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    private JobHelper() {
    }

    public static void setExecutor(Executor executor) {
        JobHelper.executor = executor;
    }

    /** Keeps the config and tells the app (ACTION_NAME) whenever the synced remote config changes. */
    public static synchronized void registerConfig(ServiceConfig config) {
        JobHelper.config = config;
        // Only the first call installs the listener; later calls just swap the config above.
        if (changeListener != null) {
            return;
        }
        changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Called once per changed key, so a sync that writes three keys sends three
                // broadcasts.
                Runnable notify = new Runnable() {
                    @Override
                    public void run() {
                        Context context = AppInfo3.getContext();
                        Intent intent = new Intent(ACTION_NAME);
                        // setPackage limits delivery to receivers in this app's own package.
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }
                };
                // The executor is read on every change, so setExecutor may be called before or
                // after registration.
                if (executor != null) {
                    executor.execute(notify);
                } else {
                    notify.run();
                }
            }
        };
        prefs().registerOnSharedPreferenceChangeListener(changeListener);
    }

    public static ServiceConfig getConfig() {
        return config;
    }

    /** A value of the synced remote config. */
    public static String getPrefString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Looks the file up through the app context on each call; MODE_PRIVATE keeps it to this app.
     */
    private static SharedPreferences prefs() {
        return AppInfo3.getContext().getSharedPreferences(ConfigSyncTask.PREF_NAME, Context.MODE_PRIVATE);
    }
}
