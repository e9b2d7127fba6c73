package unnamed;

import android.content.Context;
import com.google.flatbuffers.FlatBufferBuilder;

public class WifiSignalCollector extends BaseUsageTask {
    private final WifiScanCollector2 scanCollector;

    WifiSignalCollector(Context context, ReportTask task, WifiScanCollector2 collector) {
        super(context, task);
        this.scanCollector = collector;
    }

    @Override
    protected int getBizType() {
        return 18;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    public AppConfig3.FeatureSwitch getFeatureSwitch() {
        return AppConfig3.FEATURE_WIFI_SIGNAL;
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
        final Object[] wifiInfo = NativeBridge.getWifiInfos(getContext());
        if (wifiInfo == null || wifiInfo.length <= 1) {
            return 0;
        }
        final String ssid = String.valueOf(wifiInfo[0]);
        final String bssid = String.valueOf(wifiInfo[1]);
        final Integer level = this.scanCollector.findLevel(bssid);
        int rssi = Integer.MIN_VALUE;
        if (level != null) {
            rssi = level;
        }
        return WifiEntryWriter.writeEntry(builder, builder.createString(ssid), builder.createString(bssid), rssi);
    }
}
