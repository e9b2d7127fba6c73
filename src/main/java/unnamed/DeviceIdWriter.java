/*
 * Builds a FlatBuffers table with a single offset field in slot 0 and returns the finished table's
 * offset.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class DeviceIdWriter extends Table {
    public static int writeDeviceId(FlatBufferBuilder builder, int glVersion) {
        builder.startTable(1);
        // The offset must point to an object already built in this builder, and an offset of 0
        // equals the default, so it is left out.
        builder.addOffset(0, glVersion, 0);
        return builder.endTable();
    }
}
