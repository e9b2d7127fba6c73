package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TimeWriter extends Table {
    public static int writeTime(FlatBufferBuilder builder, long currentTime, short timezoneOffsetMinutes, long bootTime,
                                long elapsedRealtime, long uptime) {
        builder.startTable(5);
        builder.addLong(4, uptime, 0L);
        builder.addLong(3, elapsedRealtime, 0L);
        builder.addLong(2, bootTime, 0L);
        builder.addLong(0, currentTime, 0L);
        builder.addShort(1, timezoneOffsetMinutes, 0);
        return builder.endTable();
    }
}
