package unnamed;

public class AnalyticsException extends Exception {
    public final ErrorResponse data;
    private long timestamp;

    public AnalyticsException() {
        this.data = null;
    }

    public AnalyticsException(ErrorResponse data) {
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
