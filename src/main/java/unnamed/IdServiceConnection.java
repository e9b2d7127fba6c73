package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class IdServiceConnection {
    public static volatile String cachedId;

    private final Context context;

    public IdServiceConnection(Context context) {
        this.context = context;
    }

    /** Reads the device id once and keeps it for later callers. */
    public void resolveIds() {
        if (cachedId == null && context != null) {
            cachedId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
