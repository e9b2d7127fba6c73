package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Random;

public class AdReporter {
    private static int percent;
    private static Random random = new Random(System.currentTimeMillis());

    public static void report(Context context, ReportInfoProxy proxy, String eventName) {
        if (proxy == null) {
            return;
        }
        String deviceId = proxy.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            if (random.nextInt(100) <= percent) {
                EventTracker.log(StringDecoder.decode(""), deviceId);
                EventTracker.report(context, eventName, String.valueOf(proxy.getVersionCode()), deviceId, new ReportCallback() {
                });
            }
        }
    }
}
