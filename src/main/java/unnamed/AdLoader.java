package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import com.dorvavik.reader.app.StringDecoder;

public final class AdLoader {
    private static final String TAG = StringDecoder.decode("");
    public static final String REQUEST_TAG = StringDecoder.decode("");
    public static final String DEFAULT_VALUE = StringDecoder.decode("");
    private static final boolean DEBUG = DebugConfig.DEBUG;

    private final Context context;
    private final hv queue;
    private final hy httpStack;
    private final AdRequestConfig config;
    private final ArrayList<hu<?>> pendingRequests;

    public AdLoader(Context context, AdRequestConfig config) {
        aoj.b(context, StringDecoder.decode(""));
        aoj.b(config, StringDecoder.decode(""));
        this.config = config;
        Context applicationContext = context.getApplicationContext();
        aoj.a(applicationContext, StringDecoder.decode(""));
        this.context = applicationContext;
        this.pendingRequests = new ArrayList();
        this.queue = in.a(this.context);
        this.httpStack = (hy) (new hm(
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
        aoj.b(mode, StringDecoder.decode(""));
        aoj.b(market, StringDecoder.decode(""));
        aoj.b(userId, StringDecoder.decode(""));
        aoj.b(initiativeInstallTime, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + mode
                    + StringDecoder.decode("") + market
                    + StringDecoder.decode("") + userId
                    + StringDecoder.decode("") + initiativeInstallTime + "]");
        }

        AdRequest request = new AdRequest(this.context, this.config, new ForwardingListener(listener));
        hu goodRequest = request.createRequest(mode, market, userId, initiativeInstallTime);
        if (goodRequest != null) {
            goodRequest.a((Object) REQUEST_TAG);
            goodRequest.a(this.httpStack);
            this.pendingRequests.add(goodRequest);
            if (this.queue != null) {
                try {
                    this.queue.a(goodRequest);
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
            Collection collection = new ArrayList((Collection) this.pendingRequests);
            int requestSize = ((Collection) collection).size();
            for (int index = 0; index < requestSize; ++index) {
                Object singlePendingRequest = ((ArrayList) collection).get(index);
                aoj.a(singlePendingRequest, StringDecoder.decode(""));
                hu request = ((hu) singlePendingRequest);
                request.f();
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

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }
    }

}
