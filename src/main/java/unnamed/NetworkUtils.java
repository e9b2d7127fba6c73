/*
 * Small device helpers: a random id, the Android ID, and network checks passed through to
 * NetworkUtils2.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String generateUniqueId(Context context) {
        // Makes a new random UUID on every call and stores nothing, so two calls give different
        // ids.
        return UUID.randomUUID().toString();
    }

    public static String getAndroidId(Context context) {
        // Read from secure settings; null is possible when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The network type the event is sent over. */
    public static int getChannelId(Context context) {
        return NetworkUtils2.getConnectionType(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils2.isWifiConnected(context);
    }
}
