/*
 * Loads key-value settings from a properties file in the app's assets once, during construction,
 * and answers every lookup from that in-memory copy. If the asset is missing or cannot be read,
 * the settings are left empty, so each lookup returns its default, or null where no default is
 * given.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AssetConfigProvider implements Registry.Provider {
    private static final String CONFIG_ASSET = "config.properties";
    private final Properties settings = new Properties();

    public AssetConfigProvider(Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open(CONFIG_ASSET);
            this.settings.load(is);
        } catch (IOException e) {
            // Clearing throws away any entries that were loaded before the read failed, so a file
            // that is only partly read never yields partial settings.
            this.settings.clear();
        } finally {
            CloseUtils.close(is);
        }
    }

    @Override
    public String getValue(String key, String def) {
        return this.settings.getProperty(key, def);
    }

    @Override
    public void registerCallback(AppInfo3.Callback callback, String... keys) {
        for (String key : keys) {
            // Calls back once for each key, in the order given, and passes null for any key the
            // file does not contain.
            callback.onResult(this.settings.getProperty(key));
        }
    }

    @Override
    public String getValueOr(String fileName, String key, String def) {
        return this.settings.getProperty(key, def);
    }
}
