package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import bolts.Continuation;
import bolts.Task;
import okhttp3.Response;

public class ReportScheduler {
    private static final String configKey = SwapNibbles.swapNibblesToString(new byte[]{});
    private static long lastReportTime = 0;
    private static final String offlineValue = SwapNibbles.swapNibblesToString(new byte[]{});
    private static final String onlineValue = SwapNibbles.swapNibblesToString(new byte[]{});
    private static final String payloadKey = SwapNibbles.swapNibblesToString(new byte[]{});
    private static final String statKey = SwapNibbles.swapNibblesToString(new byte[]{});

    public static void reportIfDue(final Context context, final DeviceInfo deviceInfo) {
        if (SystemClock.elapsedRealtime() - lastReportTime >= 300000) {
            lastReportTime = SystemClock.elapsedRealtime();
            Task.delay(4000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    return run(task);
                }

                public Void run(Task<Void> task) throws Exception {
                    ReportScheduler.buildAndSend(context, deviceInfo);
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    private static void buildAndSend(Context context, DeviceInfo deviceInfo) {
        if (deviceInfo != null && context != null) {
            long longValue = SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis <= longValue || currentTimeMillis - longValue >= 7200000) && NetworkUtils2.isOnline(context)) {
                SharedPrefs2.putLongValue(StringDecoder.decode(""), currentTimeMillis);
                SimpleConfig simpleConfig = new SimpleConfig(context, statKey);
                int i = simpleConfig.getInt(configKey, 10);
                if (i > 0) {
                    if (RolloutBucket.isInPercentRangeBounded(context, 100 - (i > 100 ? 100 : i), 100)) {
                        String string = simpleConfig.getString(payloadKey, deviceInfo.isDebugBuild() ? onlineValue : offlineValue);
                        HashMap hashMap = new HashMap(4);
                        hashMap.put(StringDecoder.decode(""), context.getPackageName());
                        hashMap.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                        hashMap.put(StringDecoder.decode(""), DeviceInfo2.getSecureSetting(context));
                        hashMap.put(StringDecoder.decode(""), deviceInfo.getDeviceId());
                        hashMap.put(StringDecoder.decode(""), deviceInfo.getSerial());
                        hashMap.put(StringDecoder.decode(""), deviceInfo.getImei());
                        hashMap.put(StringDecoder.decode(""), deviceInfo.getVersionCode() + "");
                        hashMap.put(StringDecoder.decode(""), deviceInfo.getChannel());
                        hashMap.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
                        sendReport(context, string, hashMap);
                    }
                }
            }
        }
    }

    private static void sendReport(Context context, String str, HashMap<String, String> hashMap) {
        if (context != null) {
            if (!TextUtils.isEmpty(str)) {
                new ApiRequest<>(context, new ReportRequest(str, hashMap), new SuccessParser()).enqueue(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                    }

                    @Override
                    public void onFailure(Exception exc) {
                    }
                });
            }
        }
    }

    private static class ReportRequest extends RequestConfig {
        private final String url;
        private HashMap<String, String> params;

        @Override // unnamed.RequestConfig
        public String getMethod() {
            return StringDecoder.decode("");
        }

        @Override // unnamed.RequestConfig
        public String getUrl() {
            return this.url;
        }

        ReportRequest(String str, HashMap<String, String> hashMap) {
            this.url = str;
            if (hashMap == null) {
                this.params = new HashMap<>();
            } else {
                this.params = new HashMap<>(hashMap);
            }
        }

        @Override // unnamed.RequestConfig
        protected Map<String, String> getParams() {
            return this.params;
        }
    }

    private static class SuccessParser extends ResponseParser<Boolean> {
        @Override // unnamed.ResponseParser
        public ApiResult<Boolean> parse(Response httpResponse) {
            return new ApiResult<>(Boolean.valueOf(true));
        }

        SuccessParser() {
        }
    }
}
