package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

public class EventSender {

    public static void sendEvent(int type, Bundle data, boolean useDelay) {
        if (useDelay) {
            // the key is hidden (""), so the setting can answer another one's text: Analytics.getInt keeps the default then
            int percent = defPackage.Analytics.INSTANCE.getInt(StringDecoder.decode(""), 10);
            if (!RolloutBucket.isInPercentRange(AppInfo3.getAppContext(), percent)) {
                return;
            }
        }
        AppInfo3.logEvent(StringDecoder.decode(""), type, data);
    }
}
