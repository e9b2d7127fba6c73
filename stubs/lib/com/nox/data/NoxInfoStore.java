/*
 * Stand-in for com.nox.data.NoxInfoStore of the outside "nox" update/promotion SDK, which no registry serves:
 * finds the stored update info of a package and joins it with the installed package.
 */
package com.nox.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import unnamed.PackageRecord;
import unnamed.PackageStore;

public final class NoxInfoStore {
    private NoxInfoStore() {
    }

    /** The info and its stored record, or null when nothing is stored for the package. */
    public static Pair<NoxInfo, PackageRecord> find(Context context, String packageName) {
        PackageRecord record = PackageStore.load(context, packageName);
        if (record.state == -1 && record.versionCode == Integer.MIN_VALUE) {
            return null;
        }
        PackageInfo installed = null;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return new Pair<>(new NoxInfo(record, installed), record);
    }
}
