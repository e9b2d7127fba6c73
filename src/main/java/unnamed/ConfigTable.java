/*
 * Reads a FlatBuffers table with six scalar fields at vtable slots 4 to 14: four booleans stored
 * as single bytes and two ints. Each getter asks __offset for its slot, and when the field is
 * absent (offset 0) it returns false or 0 instead of reading the buffer; any nonzero byte counts
 * as true.
 */
package unnamed;

import com.google.flatbuffers.Table;

public final class ConfigTable extends Table {
    public boolean isActive() {
        int offset = __offset(4);
        return (offset != 0) && (bb.get(offset + this.bb_pos) != 0);
    }

    public int getCount() {
        int offset = __offset(6);
        return offset != 0 ? bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getIndex() {
        int offset = __offset(8);
        return offset != 0 ? bb.getInt(offset + this.bb_pos) : 0;
    }

    public boolean isVisible() {
        int offset = __offset(10);
        return (offset != 0) && (bb.get(offset + this.bb_pos) != 0);
    }

    public boolean isLocked() {
        int offset = __offset(12);
        return (offset != 0) && (bb.get(offset + this.bb_pos) != 0);
    }

    public boolean isRepeat() {
        int offset = __offset(14);
        return (offset != 0) && (bb.get(offset + this.bb_pos) != 0);
    }
}
