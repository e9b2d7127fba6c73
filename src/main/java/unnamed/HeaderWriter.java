/*
 * Builds one FlatBuffers table with eight fields. writeSlots opens the table, writes each slot
 * through its own helper, closes it with finish and returns the table's offset. Slots 0 and 3 hold
 * inline ints and the other six hold offsets to objects. Those objects must already be in the
 * builder, because FlatBuffers cannot start another object while a table is open.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class HeaderWriter extends Table {
    public static int writeSlots(FlatBufferBuilder tableBuilder,
                                 int s0,
                                 int s1,
                                 int s2,
                                 int s3,
                                 int s4,
                                 int s5,
                                 int s6,
                                 int s7) {
        // The field count passed to startTable must cover the highest slot index used, here 7.
        tableBuilder.startTable(8);
        writeSlot7(tableBuilder, s7);
        writeSlot6(tableBuilder, s6);
        writeSlot5(tableBuilder, s5);
        writeSlot4(tableBuilder, s4);
        writeSlot3(tableBuilder, s3);
        writeSlot2(tableBuilder, s2);
        writeSlot1(tableBuilder, s1);
        // Slots are written from 7 down to 0. The order does not change what readers see, because
        // every slot is looked up by index through the vtable.
        writeSlot0(tableBuilder, s0);
        return finish(tableBuilder);
    }

    public static void writeSlot0(FlatBufferBuilder tableBuilder, int i) {
        // With a default of 0, the builder leaves out a zero value unless forceDefaults is set,
        // and readers then see 0.
        tableBuilder.addInt(0, i, 0);
    }

    public static void writeSlot1(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(1, i, 0);
    }

    public static void writeSlot2(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(2, i, 0);
    }

    public static void writeSlot3(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addInt(3, i, 0);
    }

    public static void writeSlot4(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(4, i, 0);
    }

    public static void writeSlot5(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(5, i, 0);
    }

    public static void writeSlot6(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(6, i, 0);
    }

    public static void writeSlot7(FlatBufferBuilder tableBuilder, int i) {
        tableBuilder.addOffset(7, i, 0);
    }

    public static int finish(FlatBufferBuilder tableBuilder) {
        return tableBuilder.endTable();
    }
}
