/*
 * Holds one process-wide, thread-safe map from int keys to long values. setFlag overwrites any
 * existing value, while setDefault only fills a key that has no value. A key with no value reads
 * as 0, and isFlagSet treats 0 as unset.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

final class AwvHelper {
    private static final ConcurrentHashMap<Integer, Long> values = new ConcurrentHashMap<>();

    private AwvHelper() {
    }

    static void setFlag(int key, int value) {
        values.put(key, (long) value);
    }

    static void setDefault(int key, int value) {
        values.putIfAbsent(key, (long) value);
    }

    static long getTimestamp(int key) {
        Long value = values.get(key);
        return value != null ? value : 0L;
    }

    static boolean isFlagSet(int key) {
        return getTimestamp(key) != 0L;
    }
}
