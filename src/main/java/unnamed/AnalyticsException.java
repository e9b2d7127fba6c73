package unnamed;

import com.android.volley.NetworkResponse;

public class AnalyticsException extends Exception {
    public final NetworkResponse data;
    private long timestamp;

    public AnalyticsException() {
        this.data = null;
    }

    public AnalyticsException(NetworkResponse data) {
        this.data = data;
    }

    public AnalyticsException(Throwable t) {
        super(t);
        data = null;
    }

    void setTimestamp(long time) {
        timestamp = time;
    }
}
