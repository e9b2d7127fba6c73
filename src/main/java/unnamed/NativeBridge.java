/*
 * Gathers device facts for a caller: the debugger, ADB and developer-option flags, the current
 * Wi-Fi connection, the Wi-Fi scan results, and whether a file path exists and can be read. Each
 * method reads the system at the moment of the call. The two Wi-Fi methods return null when the
 * service is missing or a permission is refused.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.provider.Settings;

import java.io.File;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static int[] getEnvInfo(Context context) {
        int adb = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        int developer = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        // Order is fixed as [debugger attached, ADB on, developer options on]; missing settings
        // read as 0, so {0, 1, 1} means ADB and developer options are on with no debugger.
        return new int[]{Debug.isDebuggerConnected() ? 1 : 0, adb, developer};
    }

    public static Object[] getWifiInfos(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            WifiInfo info = manager.getConnectionInfo();
            if (info == null) {
                return null;
            }
            // Returns {SSID, BSSID, RSSI} as a String, a String and a boxed Integer.
            return new Object[]{info.getSSID(), info.getBSSID(), info.getRssi()};
        } catch (SecurityException e) {
            return null;
        }
    }

    public static Object getScanResults(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // Null here means no service or no permission; an empty list means the scan found
            // nothing.
            return manager.getScanResults();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static int getFileRisk(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        // 0 means absent, 1 present but unreadable, 2 readable.
        return file.canRead() ? 2 : 1;
    }
}
