package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.BaseEntry;

public final class EventReporter4 {
    public static final EventReporter4 INSTANCE = new EventReporter4();

    private EventReporter4() {
    }

    public static void sendEvent(MaintenanceTask.TaskEvent event, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), getEventName(event));
        bundle.putInt(StringDecoder.decode(""), type);
        sendBundle(bundle, true);
    }

    public static void sendEventWithExtra(MaintenanceTask.TaskEvent event, String info, int errCode, int localCode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), getEventName(event));
        if (info != null) {
            bundle.putString(StringDecoder.decode(""), info);
        }
        bundle.putInt(StringDecoder.decode(""), errCode);
        bundle.putInt(StringDecoder.decode(""), localCode);
        sendBundle(bundle, true);
    }

    public static String getEventName(MaintenanceTask.TaskEvent event) {
        return StringDecoder.decode(event.task.active ? "" : "");
    }

    public static void sendStatus(MaintenanceTask.TaskEvent event, int statusCode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), getEventName(event));
        bundle.putInt(StringDecoder.decode(""), statusCode);
        sendBundle(bundle, true);
    }

    public static void logInfo(String msg) {
        sendLog(StringDecoder.decode("") + msg);
    }

    public static void logDebug(String msg) {
        sendLog(StringDecoder.decode("") + msg);
    }

    private static void sendLog(String msg) {
        if (!RolloutBucket.isInPercentRange(AppInfo3.getContext(), 1)) {
            return;
        }
        AppInfo3.setUserKey(msg);
    }

    public static boolean isEnabled() {
        return RolloutBucket.isInPercentRangeBounded(AppInfo3.getContext(), 20, 30);
    }

    public static void sendBundle(Bundle bundle, boolean enableCheck) {
        if (enableCheck && !isEnabled()) {
            return;
        }
        AppInfo3.logEvent(StringDecoder.decode(""), 84045941, bundle);
    }
    public static void sendBundleToAgent(Bundle bundle){
        BaseEntry baseEntry = ServiceHub.getSettings();
        if (baseEntry != null) {
            if (!baseEntry.isClickable()) {
                return;
            }
            AppInfo3.logEvent(StringDecoder.decode(""), 67247477, bundle);
        }
    }
}
