/*
 * Reads an eight-field FlatBuffers table at bb_pos. Each getter looks up its slot in the vtable
 * and returns null for an absent string or 0 for an absent number.
 */
package unnamed;

import com.google.flatbuffers.Table;

public final class DetailTable extends Table {
    public String getTitle() {
        // __offset returns 0 when the field was not stored, for example when the writer skipped it
        // or it held the default. The vtable offsets 4 to 18 map to slots 0 to 7.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getType() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public String getSubtitle() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getDescription() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getSize() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public String getLabel() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getLink() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getDate() {
        int o = __offset(18);
        // getLong reads eight bytes here, while the other numeric fields read four bytes with
        // getInt.
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }
}
