/*
 * Records usage times in the SharedPrefs2 preferences: durations summed per key, a stored set
 * naming every key that has a duration, start and end timestamps, a running total and several
 * boolean flags. addInterval keeps intervals as start-separator-end strings in per-key sets, and
 * collectUsageReport later parses them and merges overlaps through sumIntervals. getDurationsByKey
 * and collectUsageReport treat a total above 14,400,000 ms (four hours) as invalid and wipe the
 * values they summed. Keys are built from decoded names and suffixes, so the reader and writer of
 * one value must use the same decoded name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class UsageTimer {

    /**
     * Zeros two long values and one int through a single editor, so one apply stores all three
     * together.
     */
    public static void resetTimers() {
        SharedPreferences.Editor el = SharedPrefs2.getEditor();
        el.putLong(StringDecoder.decode(""), 0L);
        el.putLong(StringDecoder.decode(""), 0L);
        el.putInt(StringDecoder.decode(""), 0);
        el.apply();
    }

    /**
     * The key is str plus a decoded suffix, and an absent key reads as false.
     */
    public static boolean getFlag(String str) {
        return SharedPrefs2.getBooleanValue(str + StringDecoder.decode(""), false);
    }

    public static void setFlag(String str, boolean z) {
        SharedPrefs2.putBooleanValue(str + StringDecoder.decode(""), z);
    }

    /**
     * Unlike getFlag, an absent key reads as true here.
     */
    public static boolean getFlagDefaultTrue(String str) {
        return SharedPrefs2.getBooleanValue(str + StringDecoder.decode(""), true);
    }

    public static void setEnabledFlag(String str, boolean z) {
        SharedPrefs2.putBooleanValue(str + StringDecoder.decode(""), z);
    }

    public static int getCount() {
        return SharedPrefs2.getIntValue(StringDecoder.decode(""), 0);
    }

    public static void setCount(int count) {
        SharedPrefs2.putIntValue(StringDecoder.decode(""), count);
    }

    public static long getDuration() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
    }

    public static void saveStartTime() {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static long getStartTime() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
    }

    public static void saveEndTime() {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static void saveLastTime() {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static long getEndTime() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
    }

    private static long getDurationFor(String str) {
        return SharedPrefs2.getLongValue(str + StringDecoder.decode(""), 0L);
    }

    /**
     * The new value is the stored duration plus j. The tracked-key set is copied into a new
     * HashSet because a set from getStringSet must not be modified, and adding a key already
     * present leaves it unchanged. Both writes are saved by one apply.
     */
    public static void addDuration(String str, long j) {
        SharedPreferences.Editor editor = SharedPrefs2.getEditor();
        editor.putLong(str + StringDecoder.decode(""), getDurationFor(str) + j);
        Set<String> stringSetValue = SharedPrefs2.getStringSetValue(StringDecoder.decode(""), Collections.synchronizedSet(new HashSet<String>()));
        HashSet hashSet = new HashSet(stringSetValue);
        hashSet.add(str);
        editor.putStringSet(StringDecoder.decode(""), hashSet);
        editor.apply();
    }

    /**
     * Only keys listed in the tracked set are zeroed. The set itself is kept, so those keys stay
     * listed.
     */
    public static void clearDurations() {
        SharedPreferences.Editor el = SharedPrefs2.getEditor();
        for (String str : SharedPrefs2.getStringSetValue(StringDecoder.decode(""), Collections.synchronizedSet(new HashSet<String>()))) {
            el.putLong(str + StringDecoder.decode(""), 0L);
        }
        el.apply();
    }

    public static boolean isActive() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), false);
    }

    /**
     * Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
     * stored time is the start of the current day in the decoded time zone. A boolean is set to
     * true in the same apply. Any exception drops both writes.
     */
    public static void resetDailyBaseline() {
        try {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
            instance.set(11, 0);
            instance.set(13, 0);
            instance.set(12, 0);
            instance.set(14, 0);
            SharedPreferences.Editor edit = SharedPrefs2.getEditor();
            SharedPrefs2.putLongInEditor(StringDecoder.decode(""), instance.getTimeInMillis(), edit);
            SharedPrefs2.putBooleanInEditor(StringDecoder.decode(""), true, edit);
            edit.apply();
        } catch (Exception unused) {
        }
    }

    /**
     * Each map key is a tracked name plus a decoded suffix, and the sum is added under its own
     * decoded key. For example, durations of 3,000,000 and 2,000,000 ms give a total of 5,000,000.
     * If they summed past 14,400,000, every stored duration would be zeroed and only a total of 0
     * returned.
     */
    public static Map<String, Long> getDurationsByKey() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        long j = 0;
        for (String str : SharedPrefs2.getStringSetValue(StringDecoder.decode(""), Collections.synchronizedSet(new HashSet<String>()))) {
            long longValue = SharedPrefs2.getLongValue(str + StringDecoder.decode(""), 0L);
            concurrentHashMap.put(str + StringDecoder.decode(""), Long.valueOf(longValue));
            j += longValue;
        }
        if (j > 14400000) {
            clearDurations();
            concurrentHashMap.clear();
            j = 0;
        }
        concurrentHashMap.put(StringDecoder.decode(""), Long.valueOf(j));
        return concurrentHashMap;
    }

    /**
     * Reads the stored total and writes it back with j added, in one apply. A negative j lowers
     * the total.
     */
    public static void addToTotal(long j) {
        SharedPreferences.Editor el = SharedPrefs2.getEditor();
        long total = SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
        el.putLong(StringDecoder.decode(""), j + total);
        el.apply();
    }

    public static long getTotal() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
    }

    public static void clearTotal() {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), 0L);
    }

    public static boolean isEnabledByDefault() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), true);
    }

    public static void setActive(boolean z) {
        SharedPrefs2.putBooleanValue(StringDecoder.decode(""), z);
    }

    public static boolean isDismissed() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), false);
    }

    public static boolean isReady() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), true);
    }

    /**
     * Stores z and, in the same apply, sets a second boolean to true.
     */
    public static void setDailyFlag(boolean z) {
        SharedPreferences.Editor el = SharedPrefs2.getEditor();
        SharedPrefs2.putBooleanInEditor(StringDecoder.decode(""), z, el);
        SharedPrefs2.putBooleanInEditor(StringDecoder.decode(""), true, el);
        el.apply();
    }

    /**
     * Each interval is stored as j, a decoded separator and j2, in a set under str plus a suffix.
     * An identical pair already in the set is not added twice.
     */
    public static void addInterval(String str, long j, long j2) {
        SharedPreferences.Editor el = SharedPrefs2.getEditor();
        Set<String> stringSetValue = SharedPrefs2.getStringSetValue(str + StringDecoder.decode(""), Collections.synchronizedSet(new HashSet()));
        HashSet hashSet = new HashSet(stringSetValue);
        hashSet.add(j + StringDecoder.decode("") + j2);
        el.putStringSet(str + StringDecoder.decode(""), hashSet);
        el.apply();
    }

    /**
     * Removes every key that ends with the decoded suffix, together with whatever value it holds.
     */
    public static void clearStoredEntries() {
        SharedPreferences.Editor editor = SharedPrefs2.getEditor();
        Map<String, ?> all = SharedPrefs2.getPrefs().getAll();
        if (all == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith(StringDecoder.decode(""))) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Returns null when the preferences are empty or no key ends with the decoded suffix. Each
     * matching key, minus its suffix, names one map entry, and its intervals are parsed and merged
     * by sumIntervals. A key whose own sum exceeds four hours is left out of both the map and the
     * overall sum. The overall sum merges intervals across all kept keys, so overlapping time
     * counts once. If it exceeds four hours, every matching key is removed and 0 is returned.
     */
    public static Pair<Long, HashMap<String, Long>> collectUsageReport() {
        Map<String, ?> all = SharedPrefs2.getPrefs().getAll();
        if (all == null || all.size() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList(5);
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getKey().endsWith(StringDecoder.decode(""))) {
                arrayList.add(entry);
            }
        }
        if (arrayList.size() == 0) {
            return null;
        }
        HashMap hashMap = new HashMap(5);
        ArrayList arrayList2 = new ArrayList(20);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            String str = (String) entry2.getKey();
            // Values under matching keys are taken to be string sets; any other stored type fails
            // this cast.
            Set set = (Set) entry2.getValue();
            if (set.size() != 0) {
                String substring = str.substring(0, str.length() - StringDecoder.decode("").length());
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    // Each entry must split into at least two numeric parts, otherwise parsing
                    // throws and the whole report fails.
                    String[] split = ((String) it2.next()).split(StringDecoder.decode(""));
                    long parseLong = Long.parseLong(split[0]);
                    long parseLong2 = Long.parseLong(split[1]);
                    arrayList3.add(Long.valueOf(parseLong));
                    arrayList3.add(Long.valueOf(parseLong2));
                }
                long sumIntervals = sumIntervals(arrayList3);
                if (sumIntervals <= 14400000) {
                    arrayList2.addAll(arrayList3);
                    hashMap.put(substring, Long.valueOf(sumIntervals));
                }
            }
        }
        long sumIntervals2 = sumIntervals(arrayList2);
        if (sumIntervals2 > 14400000) {
            clearStoredEntries();
            sumIntervals2 = 0;
        }
        return new Pair<>(Long.valueOf(sumIntervals2), hashMap);
    }

    /**
     * Takes a flat list of start, end, start, end values and returns the length of their union. An
     * empty or odd-length list gives 0. The pairs are sorted by start and each end is replaced by
     * the running maximum end. Each start-to-that-end span is summed, and every negative gap
     * between a start and the previous running end is then subtracted.
     */
    private static long sumIntervals(List<Long> list) {
        if (list.size() % 2 != 0 || list.size() == 0) {
            return 0L;
        }
        ArrayList<Pair> arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0) {
                arrayList2.add(list.get(i));
            } else {
                arrayList3.add(list.get(i));
            }
        }
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            arrayList.add(Pair.create(arrayList2.get(i2), arrayList3.get(i2)));
        }
        Collections.sort(arrayList, new Comparator<Pair>() {
            @Override
            public int compare(Pair pair, Pair pair2) {
                return pair.first.equals(pair2.first) ? 0 : (Long) pair.first > (Long) pair2.first ? 1 : -1;
            }
        });
        arrayList2.clear();
        arrayList3.clear();
        long j = 0;
        // The running maximum makes a nested interval extend to the end of the one containing it.
        for (Pair pair : arrayList) {
            arrayList2.add(pair.first);
            if (((Long) pair.second).longValue() > j) {
                j = ((Long) pair.second).longValue();
            }
            arrayList3.add(Long.valueOf(j));
        }
        long j2 = 0;
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            j2 += (Long) arrayList3.get(i3) - (Long) arrayList2.get(i3);
        }
        // Dropping the last running end and the first start lines up each start with the running
        // end of the pair before it.
        arrayList3.remove(arrayList3.size() - 1);
        arrayList2.remove(0);
        long j3 = 0;
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            long longValue = (Long) arrayList2.get(i4) - (Long) arrayList3.get(i4);
            if (longValue < 0) {
                j3 += longValue;
            }
        }
        // Example: [0,10], [5,12] and [20,25] give running ends of 10, 12 and 25, so j2 = 10+7+5 =
        // 22. The gaps are 5-10=-5 and 20-12=8, of which only -5 counts, so the result is 17,
        // matching [0,12] plus [20,25].
        return j2 + j3;
    }

    public static boolean isTrackingEnabled() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), true);
    }

    public static void setTrackingFlag(boolean z) {
        SharedPrefs2.putBooleanValue(StringDecoder.decode(""), z);
    }

    public static long getLastSyncTime() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
    }

    public static void setLastSyncTime(long j) {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), j);
    }
}
