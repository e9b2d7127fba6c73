package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.dorvavik.reader.app.StringDecoder;

public class HardwareCollector extends BaseUsageTask {
    private BuildInfoCollector buildCollector;
    private CameraCollector cameraCollector;
    private DeviceIdCollector deviceIdCollector;
    private DisplayCollector displayCollector;
    private SensorCollector sensorCollector;
    private SettingsCollector2 settingsCollector;

    public HardwareCollector(Context context, ReportTask task) {
        super(context, task);
        buildCollector = new BuildInfoCollector(context, task);
        cameraCollector = new CameraCollector(context, task);
        deviceIdCollector = new DeviceIdCollector(context, task);
        displayCollector = new DisplayCollector(context, task);
        sensorCollector = new SensorCollector(context, task);
        settingsCollector = new SettingsCollector2(context, task);
    }

    @Override
    protected int getBizType() {
        return 22;
    }

    @Override
    protected String getKeyName() {
        return StringDecoder.decode("");
    }

    @Override
    protected AppConfig3.ConfigValue getStartConfig() {
        return AppConfig3.DEFAULT_VALUE;
    }

    @Override
    protected AppConfig3.ConfigValue getEndConfig() {
        return AppConfig3.DEFAULT_VALUE;
    }

    @Override
    public int buildPayload(FlatBufferBuilder builder) {
        final Context context = getContext();
        final int buildInfo = buildCollector.execute(builder);
        final int brand = DeviceUtils2.getIndexOf(builder, Build.BRAND);
        final int product_model = DeviceUtils2.getIndexOf(builder, Build.MODEL);
        final boolean hasNfc = DeviceUtils2.hasNfc(context);
        final boolean hasCamera = Camera.getNumberOfCameras() > 0;
        final boolean isTablet = DeviceUtils2.isTablet(context);
        final boolean isDeviceRooted = DeviceUtils2.isDeviceRooted(context);
        final int sensor_data = sensorCollector.execute(builder);
        final int camera_data = cameraCollector.execute(builder);
        final int deviceId = deviceIdCollector.execute(builder);
        final int display_data = displayCollector.execute(builder);
        final boolean hasHardwareButtons = DeviceUtils2.hasHardwareButtons(context);
        final int settings_data = settingsCollector.execute(builder);
        final int[] envInfo = NativeBridge.getEnvInfo(context);
        final int env_info = envInfo != null ? HardwareWriter.writeIntArray(builder, envInfo) : 0;
        final int device_model = DeviceUtils2.getIndexOf(builder, Build.MANUFACTURER);
        final int os = DeviceUtils2.getIndexOf(builder, StringDecoder.decode(""));
        final int data = HardwareWriter.writeHardware(builder, 0, 0, buildInfo, 0, 0, 0, brand, product_model, 0, 0, 0, 0, 0, 0, DeviceUtils2.booleanToByte(hasNfc), DeviceUtils2.booleanToByte(hasCamera), DeviceUtils2.booleanToByte(isTablet), DeviceUtils2.booleanToByte(isDeviceRooted), sensor_data, camera_data, 0, deviceId, display_data, DeviceUtils2.booleanToByte(hasHardwareButtons), settings_data, env_info, os, device_model);
        return data;
    }
}
