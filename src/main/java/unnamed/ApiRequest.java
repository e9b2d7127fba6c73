package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.dorvavik.reader.app.StringDecoder;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiRequest<T> {

    private final Context context;

    private boolean retryOnFailure;

    private RequestTask task;

    private ResponseParser<T> responseParser;

    private RequestConfig request;
    private RequestMetrics metrics;

    private boolean cancelled;

    private OkHttpClient httpClient;

    private Listener listener;

    private static OkHttpClient sharedClient;

    private static final List<MetricsListener> listeners = new ArrayList<>();

    public ApiRequest(final Context context, RequestConfig request, ResponseParser<T> responseParser) {
        this(context, request, responseParser, false, null);
    }

    public ApiRequest(final Context context, RequestConfig request, ResponseParser<T> responseParser,
                      boolean retryOnFailure, ClientConfigurator httpClientConfigurator) {
        this.context = context;
        this.retryOnFailure = retryOnFailure;

        this.responseParser = responseParser;
        this.request = request;

        this.metrics = new RequestMetrics(context);
        responseParser.setRequest(request);

        this.request.bind(this);
        this.request.bind(metrics);

        metrics.setRequestId(request.getRequestId());

        if (sharedClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .followRedirects(true);

            try {
                sharedClient = builder.build();
            } catch (AssertionError ex) {
                builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                sharedClient = builder.build();
            }
        }
        httpClient = buildHttpClient(this.request, metrics, httpClientConfigurator);

        CacheUtils.fixSocketFactory(httpClient.sslSocketFactory());
    }

    public static void addListener(MetricsListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private static void reportMetrics(RequestMetrics metrics, ApiResult<?> result) {
        final Throwable error = result.error;
        if (metrics.isCancelled()) {
            return;
        }

        metrics.markEnd();
        metrics.setId(result.code + StringDecoder.decode("") + result.httpCode);

        synchronized (listeners) {
            for (MetricsListener listener : listeners) {
                listener.onMetrics(metrics);
            }
        }
    }

    static void reportFailure(RequestConfig request, Response response, Request requestBody, RequestMetrics metrics, Exception error) {
    }

    static boolean isHttpError(int code) {
        return code >= 400;
    }

    static OkHttpClient buildHttpClient(RequestConfig request, RequestMetrics metrics, ClientConfigurator httpClientConfigurator) {
        OkHttpClient.Builder builder = sharedClient.newBuilder()
                .dns(new TimedDnsResolver(metrics));

        if (httpClientConfigurator != null) {
            httpClientConfigurator.configure(builder);
        }

        return builder.build();
    }

    public Context getContext() {
        return context;
    }

    static class TimedDnsResolver implements Dns {

        private final RequestMetrics metrics;

        public TimedDnsResolver(RequestMetrics metrics) {
            this.metrics = metrics;
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                final long startTime = SystemClock.elapsedRealtime();
                List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);

                addresses = HostAddressCache.resolve(metrics.getUrl(), hostname, addresses);

                metrics.setProcessingTime(SystemClock.elapsedRealtime() - startTime);
                metrics.setDnsAddresses(addresses);

                return addresses;
            } catch (Throwable e) {
                throw new UnknownHostException(e.getMessage());
            }
        }
    }

    private Request buildRequest(RequestConfig request) throws Exception {
        HttpUrl url = HttpUrl.get(request.getUrl());

        url = prepareUrl(url);
        metrics.setUrl(
                url.toString());

        String appId = DeviceIdHelper.getDeviceId(getContext());

        final String extraId = request.getSuffix();
        if (extraId != null) {
            appId = appId + StringDecoder.decode("") + extraId;
        }

        metrics.setServerHeader(appId);

        Request.Builder builder = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK);
        if (!StringDecoder.decode("").isEmpty()) { // the header's name is hidden, and a header without a name is refused
            builder.removeHeader(StringDecoder.decode("")).addHeader(StringDecoder.decode(""), appId);
        }

        request.decorate(builder);
        request.onPrepare();
        request.prepare(context, builder);
        request.onFinish();

        return builder.build();
    }

    private HttpUrl prepareUrl(HttpUrl url) {
        boolean debug = CacheUtils.hasOverride();

        if (url.isHttps() && debug) {
            url.toString();
            url = url.newBuilder().scheme(StringDecoder.decode("")).build();
        }

        return url;
    }

    public ApiResult<T> execute() {
        metrics.markStart();
        metrics.addTrace(StringDecoder.decode(""));

        ApiResult<T> result;
        Response response = null;

        boolean retry = retryOnFailure;
        try {
            metrics.addTrace(StringDecoder.decode(""));

            checkCancelled();
            metrics.addTrace(StringDecoder.decode(""));
            request.onStart();

            metrics.addTrace(StringDecoder.decode(""));
            Request body = buildRequest(request);

            metrics.addTrace(StringDecoder.decode(""));
            checkCancelled();

            metrics.addTrace(StringDecoder.decode(""));
            response = httpClient.newCall(body).execute();

            metrics.addTrace(StringDecoder.decode(""));
            if (response != null) {
                final int code = response.code();
                if (isHttpError(code)) {
                    result = new ApiResult<T>(-2, code);
                    reportFailure(request, response, response.request(), metrics, null);
                    reportMetrics(metrics, result);
                    response.close();
                    return result;
                }
            }

            checkCancelled();

            result = handleResponse(null, response);
        } catch (Exception e) {
            int code;
            if (response == null) {
                code = 0;
            } else {
                code = response.code();
            }

            result = new ApiResult<T>(-1, code, e);
            metrics.setError(e);

            reportFailure(request, response, response != null ? response.request() : null, metrics, e);
        }

        if (result.code == -1 && retry) {
            retry = false;

        }

        if (result.code != 0) {
            reportMetrics(metrics, result);
        }
        return result;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void enqueue(final ApiCallback<T> callback) {
        metrics.markStart();

        task = new RequestTask(context, request, listener, httpClient, callback, retryOnFailure);

        task.send();
    }

    ApiResult<T> handleResponse(ApiCallback<T> callback, Response response) throws IOException {
        checkCancelled();

        ResponseBody content = response.body();
        if (content != null) {
            long length = content.contentLength();

            metrics.setWaitTime(length);
        }

        checkCancelled();

        metrics.recordResponse(response);
        PrefsWriter.saveLongPair(context, request.getUrl().toString(), metrics.getDnsLatency(), metrics.getResponseSize());

        int code;

        code = response.code();

        ApiResult<T> result;
        if (isHttpError(code)) {
            result = new ApiResult<T>(-2, code);
            if (callback != null) {
                callback.onFailure(new ResponseException(StringDecoder.decode("") + code));
            }

            reportFailure(request, response, response.request(), metrics, new ResponseException(StringDecoder.decode("") + code));
        } else {
            checkCancelled();

            result = this.responseParser.parse(response);
            if (result != null) {
                result.httpCode = code;
            }

            if (callback != null) {
                callback.onSuccess(result);
            }

            if (result == null || result.code != 0) {
                reportFailure(request, response, response.request(), metrics,
                        new IllegalStateException(StringDecoder.decode("") + (result != null ? result.code : 999)));
            }
        }

        try {
            response.close();
        } catch (Exception ex) {
            // ignore
        }

        if (result != null) {
            reportMetrics(this.metrics, result);
        }

        return result;
    }

    private void checkCancelled() throws CancelledException {
        if (cancelled) {
            throw new CancelledException();
        }
    }

    private class RequestTask implements Callback {

        private Listener listener;

        private Call call;
        private ApiCallback<T> callback;

        private RequestConfig request;
        private Context context;

        private OkHttpClient client;

        private int retryCount;

        private boolean retry;

        RequestTask(Context context, RequestConfig request, Listener listener, OkHttpClient client, ApiCallback<T> callback, boolean retry) {
            this.callback = callback;
            this.client = client;
            this.retry = retry;

            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        void send() {
            metrics.addTrace(StringDecoder.decode(""));
            Request requestBody;
            RequestBody body;
            try {
                checkCancelled();

                metrics.addTrace(StringDecoder.decode(""));
                ApiRequest.this.request.onStart();

                metrics.addTrace(StringDecoder.decode(""));
                requestBody = buildRequest(request);

                metrics.addTrace(StringDecoder.decode(""));
                body = requestBody.body();

                metrics.addTrace(StringDecoder.decode(""));
                if (body != null) {
                    long dnsDelay = body.contentLength();

                    if (dnsDelay > 0) {
                        metrics.setDnsTime(dnsDelay);
                    }
                }

                metrics.addTrace(StringDecoder.decode(""));
                checkCancelled();

                metrics.addTrace(StringDecoder.decode(""));
                call = client.newCall(requestBody);

                metrics.addTrace(StringDecoder.decode(""));
                call.enqueue(this);

                metrics.addTrace(StringDecoder.decode(""));
            } catch (Exception e) {
                metrics.addTrace(StringDecoder.decode(""));
                this.onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onFailure(final Call call, final IOException e) {
            metrics.addTrace(StringDecoder.decode(""));

            if (retry && retryCount < 0) {
                if (NetworkUtils2.isOnline(context) && !(e instanceof CancelledException)) {
                    retryCount++;

                    if (listener != null) {
                        listener.onRetry();
                    }

                    this.send();
                    return;
                }
            }

            if (callback != null) {
                callback.onFailure(e);
            }

            metrics.setError(e);

            if (metrics.isCancelled()) {
                return;
            }

            reportMetrics(metrics, new ApiResult<T>(-1, -1, e));
            reportFailure(ApiRequest.this.request, null, call != null ? call.request() : null, metrics, e);
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            metrics.addTrace(StringDecoder.decode(""));
            try {
                handleResponse(this.callback, response);
            } catch (IOException e) {
                metrics.addTrace(StringDecoder.decode(""));
                if (e instanceof CancelledException) {
                    this.onFailure(call, e);
                } else {
                    throw e;
                }
            }
        }
    }
}
