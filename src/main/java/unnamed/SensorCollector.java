package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dorvavik.reader.app.StringDecoder;

import java.util.List;
import com.google.flatbuffers.FlatBufferBuilder;

public class SensorCollector extends BaseUsageTask {

    SensorCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 13;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    public AppConfig3.FeatureSwitch getFeatureSwitch() {
        return AppConfig3.FEATURE_SENSOR;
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
    protected int buildPayload(FlatBufferBuilder builder) {
        final SensorManager sensorManager = (SensorManager) getContext().getSystemService(StringDecoder.decode(""));
        if (sensorManager == null) {
            return 0;
        }
        final List<Sensor> sensorList = sensorManager.getSensorList(-1);
        final int length = sensorList.size();
        if (length == 0) {
            return 0;
        }
        final int[] offsets = new int[length];
        for (int i = 0; i < offsets.length; i++) {
            final Sensor sensor = sensorList.get(i);
            final int type = sensor.getType();
            final String name = sensor.getName();
            final String stringType = DeviceUtils2.isSdkAtLeast20 ? sensor.getStringType() : null;
            final int version = sensor.getVersion();
            final String vendor = sensor.getVendor();
            offsets[i] = SensorWriter.writeSensor(
                    builder,
                    type,
                    // 传感器名称
                    DeviceUtils2.getIndexOf(builder, name),
                    // 传感器类型
                    DeviceUtils2.getIndexOf(builder, stringType),
                    // 传感器版本
                    version,
                    // 传感器厂商
                    DeviceUtils2.getIndexOf(builder, vendor)
            );
        }
        return HardwareWriter.writeVector(builder, offsets);
    }
}
