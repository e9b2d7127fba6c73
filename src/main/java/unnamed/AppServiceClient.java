/*
 * A static facade over one lazily created EventService. Every query call turns a RemoteException
 * into a fallback result of false or 0, and every command call silently drops the failure. start
 * records a tag and pushes it to the service, and retryStart pushes that stored tag again, so
 * callers can call it repeatedly after start.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorvavik.reader.app.StringDecoder;

public final class AppServiceClient {
    /**
     * Built on the first getService call and reused after that; the synchronized getter keeps
     * concurrent first calls from creating two instances.
     */
    private static EventService service;
    /**
     * Stored by start so that retryStart can resend it; while it is null, retryStart does nothing.
     */
    private static String tag;

    private AppServiceClient() {
    }

    public static Context getContext() {
        return AppEnv.getContext();
    }

    public static synchronized EventService getService(Context context) {
        if (service == null) {
            service = new ReportServiceImpl();
        }
        return service;
    }

    public static void start(String deviceInfoClassName) {
        tag = deviceInfoClassName;
        retryStart();
    }

    public static void retryStart() {
        if (tag == null) {
            return;
        }
        try {
            getService(getContext()).setTag(tag);
        } catch (RemoteException e) {
        }
    }

    /**
     * The readers below return false or 0 when the service throws, so a caller cannot tell a
     * failed call from a flag that is unset or a time that is zero.
     */
    public static boolean getFlagFor(int key) {
        try {
            return getService(getContext()).isFlagSet(key);
        } catch (RemoteException e) {
            return false;
        }
    }

    public static long getTimeFor(int key) {
        try {
            return getService(getContext()).getTimestamp(key);
        } catch (RemoteException e) {
            return 0;
        }
    }

    public static long getDuration() {
        try {
            return getService(getContext()).getLastReportTime();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public static boolean isTracking() {
        try {
            return getService(getContext()).isConnected();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static boolean isAllowed() {
        try {
            return getService(getContext()).isEnabled();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static void setDebug(boolean debug) {
        try {
            getService(getContext()).setDebug(debug);
        } catch (RemoteException e) {
        }
    }

    /**
     * Puts the code into a new Bundle under a single int key and forwards it through sendBundle,
     * which swallows any remote failure.
     */
    public static void sendIntCode(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), code);
        sendBundle(bundle);
    }

    public static void sendBundle(Bundle bundle) {
        try {
            getService(getContext()).setExtras(bundle);
        } catch (RemoteException e) {
        }
    }
}
