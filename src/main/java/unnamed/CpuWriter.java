/*
 * Writes FlatBuffers data for a CPU description: a vector of table offsets and a five-field table.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CpuWriter extends Table {
    public static int writeVector(FlatBufferBuilder builder, int[] offsets) {
        builder.startVector(4, offsets.length, 4);
        // Offsets are added last to first because the builder writes back to front, so the
        // finished vector reads in array order.
        for (int i = offsets.length - 1; i >= 0; i--) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }

    public static int writeCpu(FlatBufferBuilder builder, int architecture, int maxFrequency, short coreCount, int features, int abiList) {
        // Fields 0, 1, 3 and 4 are offsets to objects already in the builder, the short is added
        // last, and zero values are left out as defaults.
        builder.startTable(5);
        builder.addOffset(4, abiList, 0);
        builder.addOffset(3, features, 0);
        builder.addOffset(1, maxFrequency, 0);
        builder.addOffset(0, architecture, 0);
        builder.addShort(2, coreCount, 0);
        return builder.endTable();
    }
}
