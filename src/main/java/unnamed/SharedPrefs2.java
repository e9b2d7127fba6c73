/*
 * Wraps one private SharedPreferences file, reached through the context from AppServiceClient. The
 * put...Value methods open their own editor and apply it at once. The put...InEditor methods only
 * stage a value in an editor the caller passes in, so several writes can be grouped and saved by a
 * single apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Set;

public class SharedPrefs2 {

    public static SharedPreferences getPrefs() {
        return AppServiceClient.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, and writes on it are lost unless apply or commit is called.
     */
    public static SharedPreferences.Editor getEditor() {
        return AppServiceClient.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
    }

    /**
     * Only stages the value; nothing is stored until the caller applies the editor.
     */
    public static void putLongInEditor(String str, long j, SharedPreferences.Editor editor) {
        editor.putLong(str, j);
    }

    public static void putLongValue(String str, long j) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(str, j);
        // apply updates the in-memory values at once and writes to disk asynchronously, without
        // reporting failure.
        editor.apply();
    }

    public static long getLongValue(String str, long j) {
        return getPrefs().getLong(str, j);
    }

    public static void putBooleanInEditor(String str, boolean z, SharedPreferences.Editor editor) {
        editor.putBoolean(str, z);
    }

    public static void putBooleanValue(String str, boolean z) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(str, z);
        editor.apply();
    }

    public static boolean getBooleanValue(String str, boolean z) {
        return getPrefs().getBoolean(str, z);
    }

    public static void putStringValue(String str, String sx) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(str, sx);
        editor.apply();
    }

    public static String getStringValue(String str) {
        // An absent key reads as an empty string rather than null.
        return getPrefs().getString(str, "");
    }

    public static void putIntInEditor(String str, int i, SharedPreferences.Editor editor) {
        editor.putInt(str, i);
    }

    public static void putIntValue(String str, int i) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(str, i);
        editor.apply();
    }

    public static int getIntValue(String str, int i) {
        return getPrefs().getInt(str, i);
    }

    public static Set<String> getStringSetValue(String str, Set<String> set) {
        // Android requires that the returned set not be modified, so callers copy it before
        // changing it.
        return getPrefs().getStringSet(str, set);
    }

    public static void removeValue(String str) {
        getEditor().remove(str).apply();
    }
}
