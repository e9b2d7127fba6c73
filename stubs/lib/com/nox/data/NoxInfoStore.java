/*
 * Stand-in for com.nox.data.NoxInfoStore of the outside "nox" update/promotion SDK, which no registry serves:
 * finds a package's update info in the update list as last fetched (defPackage.DownloadNotifier keeps it) and joins
 * it with the installed package. PackageStore's copy can't serve here: its field names are hidden strings, so all
 * its fields are written over one another under one key.
 */
package com.nox.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import defPackage.DownloadNotifier;
import defPackage.DownloadTaskInfo;
import unnamed.PackageRecord;

public final class NoxInfoStore {
    private NoxInfoStore() {
    }

    /** The info and its record, or null when the last update list holds nothing for the package. */
    public static Pair<NoxInfo, PackageRecord> find(Context context, String packageName) {
        for (DownloadTaskInfo task : DownloadNotifier.getTasks(context)) {
            if (packageName.equals(task.getUrl())) {
                PackageRecord record = new PackageRecord(task);
                PackageInfo installed = null;
                try {
                    installed = context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                return new Pair<>(new NoxInfo(record, installed), record);
            }
        }
        return null;
    }
}
