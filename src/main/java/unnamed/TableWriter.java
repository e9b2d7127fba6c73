package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

public final class TableWriter extends FlatTable {
    public static void addFirstField(FlatBufferBuilder builder, int firstField) {
        builder.c(0, firstField, 0);
    }

    public static void addSecondField(FlatBufferBuilder builder, int secondField) {
        builder.c(1, secondField, 0);
    }

    public static int createVector(FlatBufferBuilder builder, int[] data) {
        builder.a(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.e(data[i]);
        }
        return builder.b();
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.e();
    }

    public static int createTable(FlatBufferBuilder builder, int firstField, int secondField) {
        builder.f(2);
        addSecondField(builder, secondField);
        addFirstField(builder, firstField);
        return endTable(builder);
    }
}
