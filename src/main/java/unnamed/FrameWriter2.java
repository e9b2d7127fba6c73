package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameWriter2 extends Table {
    public static int encode(FlatBufferBuilder builder, int field_1, int field_2, int field_3, int field_4) {
        builder.startTable(4);
        FrameWriter2.writeFourth(builder, field_4);
        FrameWriter2.writeThird(builder, field_3);
        FrameWriter2.writeSecond(builder, field_2);
        FrameWriter2.writeFirst(builder, field_1);
        return FrameWriter2.readResult(builder);
    }

    public static void writeFirst(FlatBufferBuilder builder, int field_1) {
        builder.addInt(0, field_1, 0);
    }

    public static void writeSecond(FlatBufferBuilder builder, int field_2) {
        builder.addInt(1, field_2, 0);
    }

    public static void writeThird(FlatBufferBuilder builder, int field_3) {
        builder.addInt(2, field_3, 0);
    }

    public static void writeFourth(FlatBufferBuilder builder, int field_4) {
        builder.addInt(3, field_4, 0);
    }

    public static int readResult(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
