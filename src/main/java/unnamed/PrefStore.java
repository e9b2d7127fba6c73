package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public final class PrefStore {


    public static final PrefStore INSTANCE;

    public final int getDailyCount() {
        return SharedPrefs.companion.getInstance()
                .getInt(dailyCountKey, 0);
    }

    public final void setDailyCount(int count) {
        SharedPrefs.companion.getInstance()
                .putInt(dailyCountKey, count);
    }

    public final int getWarnCount() {
        return SharedPrefs.companion.getInstance()
                .getInt(warnCountKey, 0);
    }

    public final void setWarnCount(int count) {
        SharedPrefs.companion.getInstance()
                .putInt(warnCountKey, count);
    }

    public final boolean isFlag() {
        return SharedPrefs.companion.getInstance()
                .getBoolean(flagKey, false);
    }

    public final void setFlag(boolean value) {
        SharedPrefs.companion.getInstance()
                .putBoolean(flagKey, value);
    }

    public final boolean isFlag2() {
        return SharedPrefs.companion.getInstance()
                .getBoolean(flag2Key, false);
    }

    public final void setFlag2(boolean value) {
        SharedPrefs.companion.getInstance()
                .putBoolean(flag2Key, value);
    }

    public final int getBonus() {
        return SharedPrefs.companion.getInstance()
                .getInt(bonusKey, 0);
    }

    public final void setBonus(int value) {
        SharedPrefs.companion.getInstance()
                .putInt(bonusKey, value);
    }

    public final int getMode() {
        return SharedPrefs.companion.getInstance()
                .getInt(modeKey, 1);
    }

    public final void setMode(int mode) {
        SharedPrefs.companion.getInstance()
                .putInt(modeKey, mode);
    }

    public final int getLevel() {
        return SharedPrefs.companion.getInstance()
                .getInt(levelKey, 0);
    }

    public final void setLevel(int level) {
        SharedPrefs.companion.getInstance()
                .putInt(levelKey, level);
    }

    public final long getLastTime() {
        return SharedPrefs.companion.getInstance()
                .getLong(lastTimeKey, 0L);
    }

    public final void setLastTime(long time) {
        SharedPrefs.companion.getInstance()
                .putLong(lastTimeKey, time);
    }

    public final long getFirstTime() {
        return SharedPrefs.companion.getInstance()
                .getLong(firstTimeKey, 0L);
    }

    public final void setFirstTime(long time) {
        SharedPrefs.companion.getInstance()
                .putLong(firstTimeKey, time);
    }

    public final long getLastReset() {
        return SharedPrefs.companion.getInstance()
                .getLong(lastResetKey, 0L);
    }

    public final void setLastReset(long time) {
        SharedPrefs.companion.getInstance()
                .putLong(lastResetKey, time);
    }

    private static final String dailyCountKey = StringDecoder.decode("");
    private static final String modeKey = StringDecoder.decode("");
    private static final String lastTimeKey = StringDecoder.decode("");
    private static final String levelKey = StringDecoder.decode("");
    private static final String firstTimeKey = StringDecoder.decode("");
    private static final String lastResetKey = StringDecoder.decode("");
    private static final String warnCountKey = StringDecoder.decode("");
    private static final String flagKey = StringDecoder.decode("");
    private static final String flag2Key = StringDecoder.decode("");
    private static final String bonusKey = StringDecoder.decode("");

    private PrefStore() {
    }


    static {
        INSTANCE = new PrefStore();
    }
}
