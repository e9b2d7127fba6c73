/*
 * Reads one string from the app's manifest metadata, under a key produced by StringDecoder, and
 * caches it for the process. Missing metadata, a missing key or a failed lookup all cache an empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorvavik.reader.app.StringDecoder;

public final class AdjustLauncher {
    private static String token;

    private AdjustLauncher() {
    }

    /**
     * Synchronized so concurrent first callers read the manifest only once. An empty result is
     * cached as well, because only null triggers a lookup.
     */
    public static synchronized String getMetaDataToken() {
        if (token == null) {
            Context context = AppInfo3.getContext();
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                token = info.metaData != null ? info.metaData.getString(StringDecoder.decode(""), "") : "";
            } catch (PackageManager.NameNotFoundException e) {
                token = "";
            }
        }
        return token;
    }
}
