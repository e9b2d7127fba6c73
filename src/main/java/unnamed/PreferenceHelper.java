package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavik.reader.app.StringDecoder;

@Deprecated
public class PreferenceHelper {
    public static final String DEFAULT_PREFS_KEY = StringDecoder.decode("");

    private static SharedPreferences getPreferences(Context context) {
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS);
        return prefs;
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPreferences(context);
        String value = prefs.getString(key, defaultValue);
        return value;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPreferences(context);
        boolean value = prefs.getBoolean(key, defaultValue);
        return value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static final String getIdentifier(final Context context, final String key) {
        return ReaderCache.getLastLogin();
    }
}
