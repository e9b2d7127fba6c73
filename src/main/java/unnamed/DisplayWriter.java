/*
 * Writes FlatBuffers data for a display: a vector of shorts, and a two-field table holding a
 * refresh rate and an offset to a resolution object.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class DisplayWriter extends Table {
    public static int writeShortArray(FlatBufferBuilder builder, short[] data) {
        builder.startVector(2, data.length, 2);
        // The builder grows from the end of its buffer, so elements are added last to first to
        // come out in array order.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addShort(data[i]);
        }
        return builder.endVector();
    }

    public static int writeDisplay(FlatBufferBuilder builder, float refreshRate, int resolution) {
        builder.startTable(2);
        builder.addOffset(1, resolution, 0);
        // A refresh rate of exactly 0.0 equals the default and is not stored.
        builder.addFloat(0, refreshRate, 0.0d);
        return builder.endTable();
    }
}
