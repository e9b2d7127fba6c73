package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import com.google.flatbuffers.FlatBufferBuilder;

public class WifiScanCollector2 extends BaseUsageTask {
    private HashMap<String, Integer> levelByBssid = new HashMap<>();

    WifiScanCollector2(Context context, ReportTask task) {
        super(context, task);
    }

    public Integer findLevel(String bssid) {
        return this.levelByBssid.get(bssid);
    }

    @Override
    protected int getBizType() {
        return 19;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    public AppConfig3.FeatureSwitch getFeatureSwitch() {
        return AppConfig3.FEATURE_WIFI_SCAN;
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
    protected int getRequiredLevel() {
        return 2;
    }

    @Override
    protected int buildPayload(FlatBufferBuilder builder) {
        this.levelByBssid.clear();
        List<ScanResult> scanResults = (List<ScanResult>) NativeBridge.getScanResults(getContext());
        if (scanResults != null) {
            int len = scanResults.size();
            if (len > 0) {
                Collections.sort(scanResults, new Comparator() {
                    public int compareByLevel(ScanResult o1, ScanResult o2) {
                        return o1.level - o2.level;
                    }

                    @Override
                    public int compare(Object obj, Object obj2) {
                        return compareByLevel((ScanResult) obj, (ScanResult) obj2);
                    }
                });
                int maxResults = Math.min(len, AppConfig3.MAX_SCAN_RESULTS.getValue());
                if (maxResults > 0) {
                    int[] result = new int[maxResults];
                    for (int i = 0; i < maxResults; i++) {
                        ScanResult scanResult = scanResults.get(i);
                        String ssid = scanResult.SSID;
                        String bssid = scanResult.BSSID;
                        this.levelByBssid.put(bssid, scanResult.level);
                        result[i] = WifiEntryWriter.writeEntry(builder, DeviceUtils2.getIndexOf(builder, ssid), DeviceUtils2.getIndexOf(builder, bssid), scanResult.level);
                    }
                    return ListWriter.writeIntArray(builder, result);
                }
            }
        }
        return 0;
    }
}
