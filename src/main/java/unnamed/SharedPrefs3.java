/*
 * Provides static wrappers over private-mode SharedPreferences files; each call opens the file by
 * name through the application context and reads or writes keys. Single-key writes and clear use
 * apply, which updates memory at once and writes to disk in the background. putAll and putBundle
 * use commit, which writes before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class SharedPrefs3 {
    private static final SharedPreferences getPrefs(Context context, String name) {
        Context application = context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        // MODE_PRIVATE, unlike LocalPrefs, which opens files with MODE_MULTI_PROCESS.
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAll3(Context ic, String name) {
        return getPrefs(ic, name).getAll();
    }

    public static String getString5(Context ic, String name, String k, String def) {
        return getPrefs(ic, name).getString(k, def);
    }

    public static Set<String> getStringSet2(Context ic, String name, String k) {
        // Returns null when the key is missing; under the SharedPreferences contract the returned
        // set must not be modified.
        return getPrefs(ic, name).getStringSet(k, null);
    }

    public static int getInt6(Context ic, String name, String k, int def) {
        return getPrefs(ic, name).getInt(k, def);
    }

    public static long getLong6(Context ic, String name, String k, long def) {
        return getPrefs(ic, name).getLong(k, def);
    }

    public static float getFloat2(Context ic, String name, String k, float def) {
        return getPrefs(ic, name).getFloat(k, def);
    }

    public static boolean getBoolean3(Context ic, String name, String k, boolean def) {
        return getPrefs(ic, name).getBoolean(k, def);
    }

    public static void putString(Context ic, String name, String k, String value) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putString(k, value);
        // apply returns before the disk write, and a write failure is not reported.
        editor.apply();
    }

    public static void putInt(Context ic, String name, String k, int value) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putInt(k, value);
        editor.apply();
    }

    public static void putLong(Context ic, String name, String k, long value) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putLong(k, value);
        editor.apply();
    }

    public static void putFloat(Context ic, String name, String k, float value) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putFloat(k, value);
        editor.apply();
    }

    public static void putBoolean(Context ic, String name, String k, boolean value) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putBoolean(k, value);
        editor.apply();
    }

    public static void putStringSet(Context ic, String name, String k, Set<String> value){
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.putStringSet(k, value);
        editor.apply();
    }

    public static void remove(Context ic, String name, String k) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        editor.remove(k);
        editor.apply();
    }

    /**
     * Every key and value is cast to String, so a map holding another type throws
     * ClassCastException in the loop; commit is then never reached and nothing is saved.
     */
    public static void putAll(Context ic, String name, Map stringMap) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        for(Object key : stringMap.keySet()) {
            editor.putString((String) key, (String) stringMap.get(key));
        }

        // commit writes synchronously, and its boolean result is dropped.
        editor.commit();
    }

    /**
     * Copies only Integer, String, Long, Float and Boolean values. Any other type, such as a
     * Double or a nested Bundle, is skipped, and so is a null value, which leaves the existing key
     * in place.
     */
    public static void putBundle(Context ic, String name, Bundle data) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();

        for(String key : data.keySet()){
           final Object value = data.get(key);
            if(value instanceof Integer)
                editor.putInt(key, (int)value);
            else if(value instanceof String)
                editor.putString(key, (String)value);
            else if(value instanceof Long)
                editor.putLong(key, (long)value);
            else if(value instanceof Float)
                editor.putFloat(key, (float)value);
            else if(value instanceof Boolean)
                editor.putBoolean(key, (boolean)value);
        }

        // A single commit saves all copied keys together.
        editor.commit();
    }

    public static void clear(Context ic, String name) {
        final SharedPreferences.Editor editor = getPrefs(ic, name).edit();
        // Removes every key in this named file; other files are not touched.
        editor.clear();
        editor.apply();
    }

    public static boolean contains2(Context ic, String name, String k) {
        return getPrefs(ic, name).contains(k);
    }
}
