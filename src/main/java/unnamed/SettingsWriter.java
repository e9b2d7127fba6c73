package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SettingsWriter extends Table {
    public static int writeSettings(FlatBufferBuilder builder, int firstSetting, int secondSetting) {
        builder.startTable(2);
        builder.addOffset(1, secondSetting, 0);
        builder.addOffset(0, firstSetting, 0);
        return builder.endTable();
    }
}
