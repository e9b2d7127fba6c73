/*
 * Listens at runtime for installed or replaced packages, passes each one to PackageUpdater, and
 * adds an install record when PackageStore has a version for it. register must be called with the
 * Application, and the receiver stays registered for the life of the process.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public final class PackageAddedReceiver extends BroadcastReceiver {

    public static void register(Application app) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so the filter needs that scheme to match them.
        filter.addDataScheme("package");
        app.registerReceiver(new PackageAddedReceiver(), filter);
    }

    /** A package came in: stop its download task and note this version as handled. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // For package:com.example.app the scheme-specific part is com.example.app.
        String packageName = data.getSchemeSpecificPart();
        PackageUpdater.getInstance(context.getApplicationContext()).handleInstalled(context, packageName);
        PackageRecord record = PackageStore.load(context, packageName);
        // Records whose version is Integer.MIN_VALUE are skipped and not added.
        if (record.versionCode != Integer.MIN_VALUE) {
            InstallRecordStore.getInstance(context).add(InstallRecordStore.fromInfo(record));
        }
    }
}
