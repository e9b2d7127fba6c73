/*
 * Static helpers that classify an untyped value by its boxed Java type, plus a bulk copy from one
 * Bundle into another.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class BundleUtils {

    private BundleUtils() {
    }

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isInteger(Object value) {
        // Both Integer and Long count as integers, and a null value fails every check here because
        // instanceof is false for null.
        return value instanceof Integer || value instanceof Long;
    }

    public static boolean isDecimal(Object value) {
        return value instanceof Float || value instanceof Double;
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isList(Object value) {
        return value instanceof List;
    }

    public static void copyEntries(Bundle target, Bundle source) {
        // Entries of source overwrite entries in target that have the same key.
        target.putAll(source);
    }
}
