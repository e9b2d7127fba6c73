/*
 * Sends one profile request per call through a Volley queue and tracks every queued request so
 * they can be cancelled together. The constructor builds the queue and a single retry policy from
 * an AdRequestConfig. load() wraps the caller's callback in a ForwardingListener and hands it to
 * an AdRequest, which builds the HTTP request. load() then tags the request, applies the shared
 * policy, records it and queues it; cancelAll() later cancels whatever was recorded.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collection;

import com.dorvavik.reader.app.StringDecoder;

public final class AdLoader {
    private static final String TAG = StringDecoder.decode("");
    public static final String REQUEST_TAG = StringDecoder.decode("");
    public static final String DEFAULT_VALUE = StringDecoder.decode("");
    /**
     * Gates every log call in this class, and isDebug() exposes it so ForwardingListener logs
     * under the same switch.
     */
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private final Context context;
    private final RequestQueue queue;
    /**
     * Despite the name, this is the retry policy. Every request queued by load() receives this one
     * instance.
     */
    private final RetryPolicy httpStack;
    private final AdRequestConfig config;
    private final ArrayList<Request<?>> pendingRequests;

    public AdLoader(Context context, AdRequestConfig config) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(config, StringDecoder.decode(""));
        this.config = config;
        // Storing the application context keeps the loader and its queue from holding on to the
        // caller's context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, StringDecoder.decode(""));
        this.context = applicationContext;
        this.pendingRequests = new ArrayList();
        this.queue = Volley.newRequestQueue(this.context);
        // With the fixed config values this is a 15000 ms timeout, 0 retries and a 0.5 backoff
        // multiplier, so each request gets a single attempt.
        this.httpStack = (RetryPolicy) (new DefaultRetryPolicy(
                config.getTimeoutMillis(),
                config.getRetryCount(),
                config.getThreshold()
        ));
    }

    /**
     * 发起请求，结果通过 listener 回调。
     *
     * @param mode                  mode
     * @param market                market
     * @param userId                userId
     * @param initiativeInstallTime initiativeInstallTime
     * @param listener              加载结果回调
     */
    public final void load(final String mode,
                           final String market,
                           final String userId,
                           final String initiativeInstallTime,
                           ResultCallback<ReaderProfile> listener) {
        Intrinsics.checkParameterIsNotNull(mode, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(market, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(userId, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(initiativeInstallTime, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + mode
                    + StringDecoder.decode("") + market
                    + StringDecoder.decode("") + userId
                    + StringDecoder.decode("") + initiativeInstallTime + "]");
        }

        // Arguments reach createRequest by position: mode, market, userId and then
        // initiativeInstallTime fill its first, second, third and fourth parameters.
        AdRequest request = new AdRequest(this.context, this.config, new ForwardingListener(listener));
        Request goodRequest = request.createRequest(mode, market, userId, initiativeInstallTime);
        // A null request comes back only when the config is null. In that case nothing is queued
        // and the listener is never called.
        if (goodRequest != null) {
            goodRequest.setTag((Object) REQUEST_TAG);
            goodRequest.setRetryPolicy(this.httpStack);
            // Recorded before queueing, so a request still appears here if queue.add throws.
            this.pendingRequests.add(goodRequest);
            if (this.queue != null) {
                try {
                    this.queue.add(goodRequest);
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onResult(new ReaderProfile(StringDecoder.decode("") + e));
                    }
                }
            }
        }
    }

    /**
     * 取消所有已发出的请求。
     */
    public final void cancelAll() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        try {
            // Iterating over a copy means a load() on another path cannot change the list
            // mid-loop.
            Collection collection = new ArrayList((Collection) this.pendingRequests);
            int requestSize = ((Collection) collection).size();
            for (int index = 0; index < requestSize; ++index) {
                Object singlePendingRequest = ((ArrayList) collection).get(index);
                Intrinsics.checkExpressionValueIsNotNull(singlePendingRequest, StringDecoder.decode(""));
                Request request = ((Request) singlePendingRequest);
                request.cancel();
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Companion holds no state and adds no behaviour to the class.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
