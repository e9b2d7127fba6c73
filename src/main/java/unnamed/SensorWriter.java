package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SensorWriter extends Table {
    public static int writeSensor(FlatBufferBuilder builder, int type, int name, int stringType, int version, int vendor) {
        builder.startTable(5);
        builder.addOffset(4, vendor, 0);
        builder.addInt(3, version, 0);
        builder.addOffset(2, stringType, 0);
        builder.addOffset(1, name, 0);
        builder.addInt(0, type, 0);
        return builder.endTable();
    }
}
