/*
 * Answers connectivity questions from the active NetworkInfo: whether the device is online,
 * whether it is on Wi-Fi, and which ConnectivityManager type it uses. A null context, a missing
 * service and a refused permission all count as no network, so callers get false or TYPE_NONE
 * instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils2 {
    /**
     * -1 lies outside the ConnectivityManager TYPE_* values, which start at 0 for TYPE_MOBILE.
     */
    public static final int TYPE_NONE = -1;

    private NetworkUtils2() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The ConnectivityManager type of the active network, or TYPE_NONE. */
    public static int getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as TYPE_NONE, such as Wi-Fi while
        // it associates.
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }
}
