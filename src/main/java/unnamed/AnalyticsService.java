/*
 * start posts its work to the main thread. There it fetches the registered DeviceInfoConfig and,
 * if one exists, starts AppServiceClient with the name of its lifecycle class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AnalyticsService {

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DeviceInfoConfig config = SdkRegistry.get(DeviceInfoConfig.class);
                if (config != null) {
                    AppServiceClient.start(config.getLifecycleClass().getName());
                }
            }
        });
    }
}
