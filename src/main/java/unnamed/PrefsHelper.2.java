package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Preference 帮助类
 */
public class PrefsHelper {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static long getLong3(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static int getInt3(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
