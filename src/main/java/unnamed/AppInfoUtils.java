/*
 * Looks up a display label and an icon for an installed package through the PackageManager. Any
 * lookup failure is swallowed: the label then falls back to the package name and the icon to null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nox.data.NoxInfo;

public class AppInfoUtils {

    /**
     * Prefers the non-empty appName carried by adApp and asks the PackageManager only when it is
     * null or empty; adApp itself is dereferenced, so it must not be null.
     */
    public static CharSequence getAppLabel(Context context, String pkgName, NoxInfo adApp) {
        if (!TextUtils.isEmpty(adApp.appName)) {
            return adApp.appName;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkgName, 0));
        } catch (Exception e) {

        }
        return pkgName;
    }


    /**
     * Returns null both when the package cannot be found and when any other exception is raised by
     * the lookup.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        try {
            return context.getPackageManager().getApplicationIcon(pkgName);
        } catch (Exception e) {

        }
        return null;
    }
}
