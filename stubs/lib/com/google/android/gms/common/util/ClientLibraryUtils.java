/*
 * Stand-in for com.google.android.gms.common.util.ClientLibraryUtils (Google Play services basement), which is
 * not on the class path: the one member the app calls.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ClientLibraryUtils {
    private ClientLibraryUtils() {
    }

    public static boolean isPackageStopped(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) == ApplicationInfo.FLAG_STOPPED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
