/*
 * Reacts to package replacement broadcasts. When the replaced package matches a NoxInfo known to
 * AppContext3, it deletes that entry's downloaded APK and cancels its notifications. Broadcasts
 * with no data URI or an unknown package are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.nox.data.NoxInfo;

public final class AppEventReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        // These broadcasts carry a package: data URI, and a filter without this scheme would match
        // none of them.
        filter.addDataScheme("package");
        context.registerReceiver(new AppEventReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // The scheme-specific part of a package: URI is the package name itself.
        NoxInfo info = AppContext3.getInstance().findInfo(context, data.getSchemeSpecificPart());
        if (info != null) {
            ApkFiles.deleteApk(context, info);
            NotificationHelper2.cancelAll(context, info);
        }
    }
}
