/*
 * Tells whether the running app declares at least one content provider marked enabled, by asking
 * PackageManager for its own package with GET_PROVIDERS.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

public final class ProviderChecker {
    private ProviderChecker() {
    }

    /** Whether a content provider of this app is declared and enabled. */
    public static boolean isProviderEnabled(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            // providers is null when the package declares no providers, so it is checked before
            // the loop.
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.enabled) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when no provider is declared, none is enabled, or the package lookup threw
        // NameNotFoundException.
        return false;
    }
}
