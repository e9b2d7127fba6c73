package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/** Startup task of ConfigManager: fetches the update list once a day. */
public class PackageSyncTask extends PrefWatcher {
    static final String PREF_NAME = "package_sync";
    private static final String KEY_SYNCED_AT = "synced_at";
    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(1);

    @Override
    protected boolean isPrefEnabled() {
        return System.currentTimeMillis() - prefs().getLong(KEY_SYNCED_AT, 0L) < MAX_AGE_MS;
    }

    @Override
    protected String getPrefName() {
        return PREF_NAME;
    }

    @Override
    protected void load() {
        Context context = AppInfo3.getContext();
        new ProviderHolder.Builder(new ProviderHolder.DefaultProviderFactory()).build().getProvider()
                .requestLoad(context, context.getPackageName(), new ImageLoaderApi.ResultCallback() {
                    @Override
                    public void onResult(boolean success, int type, Object result) {
                        if (success) {
                            prefs().edit().putLong(KEY_SYNCED_AT, System.currentTimeMillis()).apply();
                        }
                    }
                });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        refresh();
    }

    private static SharedPreferences prefs() {
        return AppInfo3.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
