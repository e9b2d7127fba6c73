/*
 * Exposes static read-only accessors, each returning what one call to ReaderCache, ChannelReader
 * or the inherited getContext returns. Accessor names do not match their sources: getVersionName2
 * returns the user id, and getFirstTime returns ReaderCache.getLastTime. The nested Callback
 * interface is the single-string notification that PropertyStore implements.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.util.List;

public final class AppInfo3 extends ServiceFacade {
    public static String getVersionName2() {
        return ReaderCache.getUserId();
    }

    public static String getChannel2() {
        return ReaderCache.getLastLogin();
    }

    public static String getDeviceKey() {
        return ReaderCache.getDeviceKey();
    }

    public static String getEncodedKey() {
        return ChannelReader.getChannel(getContext());
    }

    public static boolean isEnabled() {
        return ReaderCache.hasToken();
    }

    public static List<String> getItems() {
        return ReaderCache.loadDeviceIds();
    }

    public static long getFirstTime() {
        return ReaderCache.getLastTime();
    }

    public static long getLastTime() {
        return ReaderCache.getTime();
    }

    public static long getFirstVersionCode() {
        // ReaderCache returns 0 when nothing is stored under the decoded key;
        // getFirstLaunchPackage uses an empty string the same way.
        return ReaderCache.getLong(StringDecoder.decode(""), 0);
    }

    public static String getFirstLaunchPackage() {
        return ReaderCache.getString(StringDecoder.decode(""), "");
    }

    public static Context getAppContext() {
        return getContext();
    }

    public interface Callback {
        void onResult(String t11);
    }
}
