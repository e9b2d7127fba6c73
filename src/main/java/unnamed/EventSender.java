package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

public class EventSender {

    public static void sendEvent(int type, Bundle data, boolean useDelay) {
        if (useDelay) {
            int percent = Integer.parseInt(AppInfo3.getConfig(StringDecoder.decode(""), String.valueOf(10)));
            if (!RolloutBucket.isInPercentRange(AppInfo3.getAppContext(), percent)) {
                return;
            }
        }
        AppInfo3.logEvent(StringDecoder.decode(""), type, data);
    }
}
