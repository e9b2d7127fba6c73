/*
 * Reads the remote_config preference file that ConfigSyncTask fills and returns its string entries
 * as a new map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigMapLoader {

    public static Map<String, String> getConfigMap() {
        Map<String, String> map = new HashMap<>();
        Map<String, ?> values = AppInfo3.getContext()
                .getSharedPreferences(ConfigSyncTask.PREF_NAME, Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // Only String values are copied, which drops the long synced_at stamp that
            // DailySyncTask keeps in the same file; an empty file gives an empty map.
            if (entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }
}
