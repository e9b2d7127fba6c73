/*
 * Static helpers that write a FlatBuffers table with two int fields and an int vector. createTable
 * starts a two-slot table, adds both fields, ends it and returns the table's offset.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriter extends Table {
    public static void addFirstField(FlatBufferBuilder builder, int firstField) {
        // The default is 0, so a value of 0 is not written and reads back as the default.
        builder.addInt(0, firstField, 0);
    }

    public static void addSecondField(FlatBufferBuilder builder, int secondField) {
        builder.addInt(1, secondField, 0);
    }

    public static int createVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Elements are added from last to first because FlatBuffers builds the buffer back to
        // front, which leaves the vector in its original order.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTable(FlatBufferBuilder builder, int firstField, int secondField) {
        builder.startTable(2);
        // Adding the second field first is fine, because each value is placed by its slot index in
        // the vtable.
        addSecondField(builder, secondField);
        addFirstField(builder, firstField);
        return endTable(builder);
    }
}
