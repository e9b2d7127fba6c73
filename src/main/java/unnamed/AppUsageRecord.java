/*
 * Holds two parallel arrays, one of long ranges and one of int types, and returns the same array
 * objects it was given, with no copy, so changes made through a getter are visible to every holder
 * of the record.
 */
package unnamed;

public final class AppUsageRecord {
    private final long[] ranges;
    private final int[] types;

    public AppUsageRecord(long[] ranges, int[] types) {
        this.ranges = ranges;
        this.types = types;
    }

    public long[] getRangeArray() {
        return this.ranges;
    }

    public int[] getTypeArray() {
        return this.types;
    }
}
