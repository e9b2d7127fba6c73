/*
 * Writes and reads a FlatBuffers table of seven longs and one string label. writeEntry takes the
 * label as the offset of a string already built in the same builder, since nested objects can't be
 * made while a table is open. The getters return 0 or null for fields that are absent.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MemoryEntry extends Table {
    public static int writeEntry(FlatBufferBuilder builder, long id, long size, long count, long level,
                                 long duration, long startTime, long endTime, int label) {
        // Eight slots: fields 0 to 6 hold the longs and field 7 holds the label offset.
        builder.startTable(8);
        // A value equal to its default of 0 is left out of the buffer, and it still reads back as
        // 0.
        builder.addLong(6, endTime, 0L);
        builder.addLong(5, startTime, 0L);
        builder.addLong(4, duration, 0L);
        builder.addLong(3, level, 0L);
        builder.addLong(2, count, 0L);
        builder.addLong(1, size, 0L);
        builder.addLong(0, id, 0L);
        builder.addOffset(7, label, 0);
        return builder.endTable();
    }

    private long longAt(int field) {
        // Vtable entries start at byte 4 and take 2 bytes each, so field 3 is found at 4 + 3 * 2 =
        // 10.
        int o = __offset(4 + field * 2);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public long getId() {
        return longAt(0);
    }

    public long getSize() {
        return longAt(1);
    }

    public long getCount() {
        return longAt(2);
    }

    public long getLevel() {
        return longAt(3);
    }

    public long getDuration() {
        return longAt(4);
    }

    public long getStartTime() {
        return longAt(5);
    }

    public long getEndTime() {
        return longAt(6);
    }

    public String getLabel() {
        // 18 is 4 + 7 * 2, the vtable slot of field 7.
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
