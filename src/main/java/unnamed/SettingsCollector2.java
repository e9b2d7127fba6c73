package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import com.google.flatbuffers.FlatBufferBuilder;

public class SettingsCollector2 extends BaseUsageTask {
    public SettingsCollector2(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 25;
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

    @Override
    protected int buildPayload(FlatBufferBuilder fbb) {
        final String user_sid = PrefsStore.getString9(getContext(), StringDecoder.decode(""));
        return SettingsWriter.writeSettings(
                fbb,
                DeviceUtils2.getIndexOf(fbb, PrefsStore.getString9(getContext(), StringDecoder.decode(""))),
                DeviceUtils2.getIndexOf(fbb, user_sid)
        );
    }
}
