package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Preferences 帮助类
 */
public final class PrefsHelper2 {
    public static final PrefsHelper2 INSTANCE = new PrefsHelper2();

    private PrefsHelper2() {
    }

    public static void saveLong(Context context, String key, long value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    public static void saveBundle(Context context, Bundle bundle) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                prefsEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                prefsEditor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                prefsEditor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                prefsEditor.putBoolean(key, (Boolean) value);
            }
        }
        prefsEditor.commit();
    }

    public static long getLong4(Context context, String key, long defValue) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }

    public static int getInt4(Context context, String key) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    public static String getString3(Context context, String key) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public static String getStringFrom(Context context, String name, String key) {
        SharedPreferences prefsMgr = context.getSharedPreferences(name, 0);
        String prefs = prefsMgr.getString(key, null);
        return prefs;
    }

    public static long getMinLong(Context context, String leftKey, String rightKey) {
        SharedPreferences prefsMgr = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return Math.min(prefsMgr.getLong(leftKey, 0), prefsMgr.getLong(rightKey, 0));
    }

    public static boolean containsKey(Context context, String name, String key) {
        SharedPreferences prefsMgr = context.getSharedPreferences(name, 0);
        return prefsMgr.contains(key);
    }

}
