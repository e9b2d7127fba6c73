/*
 * Reads and writes values in SharedPreferences files opened in private mode by names from
 * StringDecoder, using either fixed decoded keys (launch count, launch and last times, a flag, a
 * version record) or keys the caller supplies. Writes through apply() return before data reaches
 * disk, while saveLaunchTime, saveLastTime and setFlag use commit() and block until written,
 * ignoring its boolean result. getTimestamp is the read CacheCleaner.clearExpiredCache depends on,
 * and its 0 default turns that cleanup into a no-op.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Preference helper
 */
public final class PrefsHelper {
    /**
     * 将启动次数加一。
     *
     * @param context 上下文环境
     */
    public static void incrementLaunchCount(final Context context) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first call stores 1.
        int count = mSp.getInt(StringDecoder.decode(""), 0);
        count = count + 1;
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so
        // getLaunchCount right afterwards already sees the new count.
        mSp.edit().putInt(StringDecoder.decode(""), count).apply();
    }

    /**
     * 移除一条记录。
     *
     * @param context 上下文环境
     */
    public static void removeMarker(final Context context) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        // Removing a key that is not present changes nothing.
        editor.remove(StringDecoder.decode("")).apply();
    }

    /**
     * 获取应用启动次数。
     *
     * @param context 上下文环境
     * @return 应用启动次数
     */
    public static int getLaunchCount(final Context context) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return mSp.getInt(StringDecoder.decode(""), 0);
    }

    public static String getString2(final Context context, String key) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return mSp.getString(key, null);
    }

    public static void setInt(Context context, final String key, int value) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Same apply() semantics as the other setters: returns before the disk write.
        mSp.edit().putInt(key, value).apply();
    }

    public static int getInt2(final Context context, final String key, final int defaultValue) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        return mSp.getInt(key, defaultValue);
    }

    public static void setLong(Context context, final String key, long value) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        mSp.edit().putLong(key, value).apply();
    }

    public static long getLong2(final Context context, final String key, final long defaultValue) {
        SharedPreferences mSp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // The caller's default is returned when the key is absent.
        return mSp.getLong(key, defaultValue);
    }

    /**
     * 同步写入启动时间。
     *
     * @param context 上下文环境
     * @param msTime  启动时间
     */
    public static void saveLaunchTime(final Context context, final long msTime) {
        final SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putLong(StringDecoder.decode(""), msTime);
        // commit() blocks the calling thread until the value is written; whether it succeeded is
        // discarded.
        editor.commit();
    }

    /**
     * 同步写入最近时间戳。
     *
     * @param context 上下文环境
     * @param msTime  时间戳
     */
    public static void saveLastTime(final Context context, final long msTime) {
        final SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putLong(StringDecoder.decode(""), msTime);
        editor.commit();
    }

    /**
     * 返回记录的时间戳，用于清理过期缓存；未记录时返回 0。
     *
     * @param context 上下文环境
     * @return 记录的时间戳
     */
    public static long getTimestamp(Context context) {
        return PrefsHelper.getLong2(context, StringDecoder.decode(""), 0L);
    }

    /**
     * 读取布尔标记，默认 false。
     *
     * @param context 上下文环境
     */
    public static boolean getFlag(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Absent key reads as false, so the flag is off until setFlag(true) runs.
        return preferences.getBoolean(StringDecoder.decode(""), false);
    }

    public static void setFlag(Context context, boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // commit() makes the flag durable before returning, unlike the apply()-based setters.
        preferences.edit().putBoolean(StringDecoder.decode(""), flag).commit();
    }

    /**
     * 记录当前值；版本变化时同时保存上一次的记录。
     * 首次记录或版本变化时返回 true。
     */
    public static boolean updateRecordIfChanged(final Context context, String currentPackage, final int versionCode) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        boolean isChanged = false;
        final String key_pkg = StringDecoder.decode("");
        final String key_ver = StringDecoder.decode("");
        String pkg = sp.getString(key_pkg, null);
        // TextUtils.isEmpty treats both a missing (null) and an empty stored package as a first
        // record, which stores both values and returns true.
        if (TextUtils.isEmpty(pkg)) {
            editor.putString(key_pkg, currentPackage);
            editor.putInt(key_ver, versionCode);
            isChanged = true;
        } else {
            // -1 marks a missing version, so a stored package without a version counts as changed
            // unless versionCode is itself -1.
            int ver = sp.getInt(key_ver, -1);
            // Only the version is compared: a new package with the same version returns false and
            // is not stored. Example: stored 5, a call with 6 stores 6, copies the old package and
            // 5 as the previous record, returns true; a second call with 6 returns false.
            if (versionCode != ver) {
                editor.putString(key_pkg, currentPackage);
                editor.putInt(key_ver, versionCode);
                editor.putString(StringDecoder.decode(""), pkg);
                editor.putInt(StringDecoder.decode(""), ver);
                isChanged = true;
            }
        }
        // Applied even when nothing changed, in which case no value is written.
        editor.apply();
        return isChanged;
    }

    /**
     * Shared by getLong3, getInt3, putLong and putInt so they open the same preferences file.
     */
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
        // Asynchronous write, like setLong; the in-memory value is visible to getLong3
        // immediately.
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
