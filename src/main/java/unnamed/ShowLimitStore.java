package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShowLimitStore {

    public static final ShowLimitStore INSTANCE = new ShowLimitStore();

    private static final String PREFS_NAME = "show_limit";
    private static final String KEY_MAX_COUNT = "max_count";
    private static final String KEY_BLOCKED = "blocked";
    private static final String KEY_SET_DATE = "set_date";

    private ShowLimitStore() {
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final int getMaxCount() {
        return prefs().getInt(KEY_MAX_COUNT, 0);
    }

    public final void setMaxCount(int maxCount) {
        prefs().edit().putInt(KEY_MAX_COUNT, maxCount).apply();
    }

    public final LinkedHashSet<String> getBlockedRanges() {
        return new LinkedHashSet<>(prefs().getStringSet(KEY_BLOCKED, new HashSet<String>()));
    }

    public final void addBlockedRange(String bookId) {
        Set<String> blocked = getBlockedRanges();
        blocked.add(bookId);
        prefs().edit().putStringSet(KEY_BLOCKED, blocked).apply();
    }

    public final void setSetDate(long date) {
        prefs().edit().putLong(KEY_SET_DATE, date).apply();
    }
}
