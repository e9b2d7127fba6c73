/*
 * Routes a Bundle of analytics data to the Analytics2 dispatcher. An int code read from the bundle
 * picks which dispatcher call runs, and the bundle's other entries supply that call's arguments.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

final class BundleReporter {
    private final Analytics2 analytics;

    BundleReporter(Analytics2 analytics) {
        this.analytics = analytics;
    }

    void report(Bundle data) {
        // A null bundle is ignored before the dispatcher is fetched.
        if (data == null) {
            return;
        }
        AnalyticsHandler dispatcher = analytics.getDispatcher();
        switch (data.getInt(StringDecoder.decode(""))) {
            case 32:
                dispatcher.recordValue(data.getString(StringDecoder.decode("")), data.getLong(StringDecoder.decode("")));
                break;
            case 256:
                dispatcher.recordRange(data.getString(StringDecoder.decode("")), data.getLong(StringDecoder.decode("")),
                        data.getLong(StringDecoder.decode("")));
                break;
            case 1024:
                dispatcher.queueTimestamp(data.getLong(StringDecoder.decode("")));
                break;
            // Any other code is dropped, including 0, which getInt gives when the key is absent.
            default:
                break;
        }
    }
}
