/*
 * Writes one four-field FlatBuffers table and returns its offset.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CameraWriter extends Table {
    public static int writeCamera(FlatBufferBuilder builder, int cameraCount, int frontMaxSize, int rearMaxSize, byte hasFlash) {
        // Fields 1 and 2 are offsets to objects already written into the builder, and each field
        // equal to its default 0 is left out of the table.
        builder.startTable(4);
        builder.addOffset(2, rearMaxSize, 0);
        builder.addOffset(1, frontMaxSize, 0);
        builder.addInt(0, cameraCount, 0);
        builder.addByte(3, hasFlash, 0);
        return builder.endTable();
    }
}
