/*
 * Reads a FlatBuffers table in place from its backing buffer: each getter looks up its vtable slot
 * (4, 6, 8, 10, 12) and returns the schema default of null, 0 or 0L when that field was never
 * written.
 */
package unnamed;

import com.google.flatbuffers.Table;

public final class ItemRecord extends Table {
    public String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getSize() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getFlags() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public long getTimestamp() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public int getIntCount() {
        int o = __offset(12);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Reads the index-th 4-byte int from the vector's data start; the index is not checked against
     * getIntCount, so callers keep it below that count.
     */
    public int getIntAt(int index) {
        int o = __offset(12);
        return o != 0 ? bb.getInt(__vector(o) + index * 4) : 0;
    }
}
