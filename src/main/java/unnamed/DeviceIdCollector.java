package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;

public class DeviceIdCollector extends BaseUsageTask {

    DeviceIdCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 23;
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
    public int buildPayload(FlatBufferBuilder builder) {
        final String glVersion = DeviceInfo2.getGlEsVersion(getContext());
        return DeviceIdWriter.writeDeviceId(builder, builder.createString(glVersion));
    }
}
