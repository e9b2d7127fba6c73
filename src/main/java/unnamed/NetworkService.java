/*
 * Registers itself with ApiRequest on start and keeps the newest RequestMetrics it is handed,
 * logging each one in debug builds.
 */
package unnamed;

import android.util.Log;

public final class NetworkService implements MetricsListener {
    private static final String TAG = NetworkService.class.getSimpleName();

    /**
     * Volatile so a reader on another thread sees the newest metrics; null until the first one
     * arrives.
     */
    private volatile RequestMetrics lastMetrics;

    /** Listens to every finished API request. */
    public void start() {
        ApiRequest.addListener(this);
    }

    @Override
    public void onMetrics(RequestMetrics metrics) {
        lastMetrics = metrics;
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(metrics));
        }
    }

    public RequestMetrics getLastMetrics() {
        return lastMetrics;
    }
}
