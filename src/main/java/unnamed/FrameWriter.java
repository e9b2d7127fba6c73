/*
 * Writes a five-field FlatBuffers table. writeHeaderBlock opens the table, adds each value at its
 * slot index, and closes it with finishFrame, returning the table offset inside the builder. The
 * two int fields are added before the three byte fields, which packs them with less padding. Each
 * add passes a default of 0, so a zero value is omitted from the table unless the builder forces
 * defaults.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameWriter extends Table {
    public static int writeHeaderBlock(FlatBufferBuilder builder, byte data, byte headers, int priority,
                                       byte rstStream, int settings) {
        // No other table may be open on the builder; the size 5 covers the slot indexes 0 to 4
        // used by the add methods.
        builder.startTable(5);
        FrameWriter.writeSettings(builder, settings);
        FrameWriter.writePriority(builder, priority);
        FrameWriter.writeRstStream(builder, rstStream);
        FrameWriter.writeHeaders(builder, headers);
        FrameWriter.writeData(builder, data);
        return FrameWriter.finishFrame(builder);
    }

    public static void writeData(FlatBufferBuilder builder, byte data) {
        builder.addByte(0, data, 0);
    }

    public static void writeHeaders(FlatBufferBuilder builder, byte headers) {
        builder.addByte(1, headers, 0);
    }

    public static void writePriority(FlatBufferBuilder builder, int priority) {
        builder.addInt(2, priority, 0);
    }

    public static void writeRstStream(FlatBufferBuilder builder, byte rstStream) {
        builder.addByte(3, rstStream, 0);
    }

    public static void writeSettings(FlatBufferBuilder builder, int settings) {
        builder.addInt(4, settings, 0);
    }

    /**
     * Returns the offset that a parent table or finish call uses to refer to this table.
     */
    public static int finishFrame(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
}
