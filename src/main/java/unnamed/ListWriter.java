/*
 * Writes vectors of table offsets into a FlatBufferBuilder; writeIntArray only forwards to
 * writeVector.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ListWriter extends Table {
    public static int writeVector(FlatBufferBuilder builder, int[] offsets) {
        // Each element is 4 bytes wide and the vector is aligned to 4.
        builder.startVector(4, offsets.length, 4);
        // The builder fills its buffer from back to front, so adding in reverse makes the offsets
        // read back in their original order.
        for (int i = offsets.length - 1; i >= 0; i--) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }

    public static int writeIntArray(FlatBufferBuilder builder, int[] offsets) {
        return writeVector(builder, offsets);
    }
}
