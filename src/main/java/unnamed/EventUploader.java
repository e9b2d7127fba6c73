/*
 * Posts analytics data with one shared OkHttp client and reports the outcome to an UploadCallback
 * as an integer code. Two upload methods turn events or a Bundle into a JSON object that starts
 * with the device fields from describe. They post it to the analytics path under the base address
 * from ReaderSettings. The third method sends a CompressedLogBody to the address that body names.
 * Each path ends in post, which maps the result to 0 for a 2xx response, -2 for a network failure,
 * and -3 for a missing address or any other status.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import alex.analytics.events.LogBatch;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlatec.analytics.data.AppEvent;

public final class EventUploader {
    public interface UploadCallback {
        void onResult(int resultCode);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile makes the double-checked lock in getInstance see a fully built instance.
     */
    private static volatile EventUploader instance;

    /**
     * A connection must open within 10 seconds, and each read must return within 20.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build();
    private volatile boolean uploading;

    private EventUploader() {
    }

    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * Each event becomes an object with name, module, time and value, and the array goes under
     * events beside the device fields.
     */
    public void upload(List<AppEvent> events, DeviceInfo config, UploadCallback callback) {
        JSONObject json = describe(config);
        JSONArray array = new JSONArray();
        try {
            for (AppEvent event : events) {
                JSONObject item = new JSONObject();
                item.put("name", event.getEventName());
                item.put("module", event.getModuleName());
                item.put("time", event.getTime());
                item.put("value", event.getEventValue());
                array.put(item);
            }
            // A JSONException stops the loop before this line, so the post then carries only the
            // device fields.
            json.put("events", array);
        } catch (JSONException ignored) {
        }
        post(analyticsUrl(), RequestBody.create(JSON, json.toString()), callback);
    }

    public void upload(Bundle data, DeviceInfo config, UploadCallback callback) {
        JSONObject json = describe(config);
        JSONObject values = new JSONObject();
        try {
            for (String key : data.keySet()) {
                // String.valueOf turns every value into text, so a null is sent as the string null
                // and numbers lose their JSON type.
                values.put(key, String.valueOf(data.get(key)));
            }
            json.put("data", values);
        } catch (JSONException ignored) {
        }
        post(analyticsUrl(), RequestBody.create(JSON, json.toString()), callback);
    }

    /**
     * Unlike the other uploads, this one sets the uploading flag itself and leaves clearing it to
     * the callback.
     */
    public void upload(LogBatch batch, AnalyticsHandler handler, String tag, int type, UploadCallback callback) {
        setUploading(true);
        CompressedLogBody body = new CompressedLogBody(batch.getLogs(), batch.getName(), tag, type, handler.getSession().getConfig());
        // HttpUrl.parse returns null for a malformed address, which post reports as -3.
        post(HttpUrl.parse(body.getUrl()), body, callback);
    }

    private JSONObject describe(DeviceInfo config) {
        JSONObject json = new JSONObject();
        // A null config yields an empty object, and the upload still goes ahead without device
        // fields.
        if (config != null) {
            try {
                json.put("channel", config.getChannel());
                json.put("version", config.getVersionCode());
                json.put("app", config.getAppName());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    private static HttpUrl analyticsUrl() {
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        // addPathSegment appends one encoded segment, so a base ending in /api gives
        // /api/analytics. An unparsable base gives null.
        return base == null ? null : base.newBuilder().addPathSegment("analytics").build();
    }

    private void post(HttpUrl url, RequestBody body, final UploadCallback callback) {
        if (url == null) {
            // This result is delivered synchronously on the caller's thread, while the network
            // results below arrive on OkHttp's callback thread.
            callback.onResult(-3);
            return;
        }
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(-2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response body is never read. The response is closed before the callback
                // runs, which frees its connection.
                int code = response.isSuccessful() ? 0 : -3;
                response.close();
                callback.onResult(code);
            }
        });
    }
}
