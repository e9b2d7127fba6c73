/*
 * Sends two kinds of events, named referrer and source, to AppInfo3.logEvent under one shared
 * event code, each with a Bundle of values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class EventReporter2 {
    private static final int EVENT_CODE = 67247477;

    /**
     * Both timestamps are taken in seconds and stored unchanged under click_ts and install_ts.
     */
    public static void reportDetail(int count, String referrer, String source, long clickTimestampSeconds, long installTimestampSeconds) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putString("referrer", referrer);
        bundle.putString("source", source);
        bundle.putLong("click_ts", clickTimestampSeconds);
        bundle.putLong("install_ts", installTimestampSeconds);
        AppInfo3.logEvent("referrer", EVENT_CODE, bundle);
    }

    public static void reportSource(Context context, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("package", context.getPackageName());
        AppInfo3.logEvent("source", EVENT_CODE, bundle);
    }
}
