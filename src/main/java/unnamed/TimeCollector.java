package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.TimeZone;
import com.google.flatbuffers.FlatBufferBuilder;

public class TimeCollector extends BaseUsageTask {
    TimeCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    public int buildPayload(FlatBufferBuilder builder) {
        final long currentTime = System.currentTimeMillis();
        final TimeZone timeZone = TimeZone.getDefault();
        final short timezoneOffsetMinutes = (short) (timeZone.getRawOffset() / 1000 / 60);
        final long elapsedRealtimeMs = SystemClock.elapsedRealtime();
        final long bootTimeMs = currentTime - elapsedRealtimeMs;
        final long uptimeMs = SystemClock.uptimeMillis();
        return TimeWriter.writeTime(builder, currentTime, timezoneOffsetMinutes, bootTimeMs, elapsedRealtimeMs, uptimeMs);
    }

    @Override
    protected int getBizType() {
        return 17;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    protected AppConfig3.ConfigValue getStartConfig() {
        return null;
    }

    @Override
    protected AppConfig3.ConfigValue getEndConfig() {
        return null;
    }
}
