/*
 * Describes one HTTP request for OkHttp and times it. Subclasses give method, URL and parameters;
 * prepare puts parameters in the query for GET or an empty method, and in a form body otherwise.
 * decorate adds a per-instance request id header. onStart, onPrepare and onFinish must run in that
 * order to record wait time and processing time into the bound RequestMetrics.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class RequestConfig {

    private static final String REQUEST_ID_HEADER = "X-Request-Id";
    private static final String METHOD_GET = "GET";

    /**
     * Created once per instance, so every request built from the same config carries the same id.
     */
    private final String requestId = UUID.randomUUID().toString();
    private ApiRequest<?> owner;
    private RequestMetrics metrics;
    private long startTime;
    private long prepareTime;

    public abstract String getMethod();

    public abstract String getUrl();

    protected abstract Map<String, String> getParams();

    public void bind(ApiRequest<?> owner) {
        this.owner = owner;
    }

    public void bind(RequestMetrics metrics) {
        this.metrics = metrics;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getSuffix() {
        // Null by default; subclasses may override it.
        return null;
    }

    public void decorate(Request.Builder builder) {
        builder.header(REQUEST_ID_HEADER, this.requestId);
    }

    public void onStart() {
        // Uses elapsedRealtime, which keeps counting during deep sleep and is not changed by
        // wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void onPrepare() {
        this.prepareTime = SystemClock.elapsedRealtime();
        // Wait time is recorded only when metrics are bound and onStart ran first, e.g. start 1000
        // ms, prepare 1250 ms gives 250 ms.
        if (this.metrics != null && this.startTime > 0) {
            this.metrics.setWaitTime(this.prepareTime - this.startTime);
        }
    }

    public void prepare(Context context, Request.Builder builder) {
        Map<String, String> params = getParams();
        String method = getMethod();
        if (TextUtils.isEmpty(method) || METHOD_GET.equalsIgnoreCase(method)) {
            // builder.build() needs a URL already set on the builder, or OkHttp throws; new
            // parameters are added to any query already there.
            HttpUrl.Builder url = builder.build().url().newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(url.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // FormBody rejects null values, so a null parameter value is sent as an empty
                    // string.
                    body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            // The method is uppercased with Locale.US so a locale such as Turkish does not change
            // letters, e.g. "post" becomes "POST".
            builder.method(method.toUpperCase(Locale.US), body.build());
        }
    }

    public void onFinish() {
        // Processing time counts from onPrepare to now and is skipped if onPrepare never ran.
        if (this.metrics != null && this.prepareTime > 0) {
            this.metrics.setProcessingTime(SystemClock.elapsedRealtime() - this.prepareTime);
        }
    }
}
