/*
 * Runs the daily sync through DailySyncTask, building a fresh provider on every load.
 */
package unnamed;

import android.content.Context;

/** Startup task of ConfigManager: fetches the update list once a day. */
public class PackageSyncTask extends DailySyncTask {
    /**
     * Name of the preferences file handed to DailySyncTask.
     */
    static final String PREF_NAME = "package_sync";

    public PackageSyncTask() {
        super(PREF_NAME);
    }

    @Override
    protected void load() {
        Context context = AppInfo3.getContext();
        new ProviderHolder.Builder(new ProviderHolder.DefaultProviderFactory()).build().getProvider()
                .requestLoad(context, context.getPackageName(), new ImageLoaderApi.ResultCallback() {
                    @Override
                    public void onResult(boolean success, int type, Object result) {
                        // Only a successful result calls markSynced; a failed load leaves the
                        // stored state untouched.
                        if (success) {
                            markSynced(prefs().edit());
                        }
                    }
                });
    }
}
