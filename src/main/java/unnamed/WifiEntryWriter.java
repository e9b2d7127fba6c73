package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class WifiEntryWriter extends Table {
    public static int writeEntry(FlatBufferBuilder builder, int ssid, int bssid, int level) {
        builder.startTable(3);
        builder.addInt(2, level, 0);
        builder.addOffset(1, bssid, 0);
        builder.addOffset(0, ssid, 0);
        return builder.endTable();
    }
}
