/*
 * Turns four caller strings plus device readings into an encoded POST body, and then acts as both
 * Volley listeners for the request it creates. createRequest builds a JsonObjectRequest whose
 * getBody returns the text from buildBody. buildBody formats CPU, storage, time and the caller
 * values with ParamSigner output into PARAM_TEMPLATE. It then passes the result through urlEncode.
 * Success and error both end in a single ReaderProfile delivered to the stored listener.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.dorvavik.reader.app.StringDecoder;

public class AdRequest implements Response.ErrorListener, Response.Listener<JSONObject> {

    private final Context context;
    private final AdRequestConfig config;
    public static final String VALUE = StringDecoder.decode("");

    /**
     * Receives 13 values in a fixed order from buildBody, so its placeholders must match that
     * argument list.
     */
    private static final String PARAM_TEMPLATE = StringDecoder.decode("");

    /**
     * Every Volley error, whatever its cause, is reported as the same fixed ReaderProfile.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ResultCallback<ReaderProfile> listener = this.listener;
        if(listener != null) {
            listener.onResult(new ReaderProfile(StringDecoder.decode("")));
        }
    }

    private final ResultCallback<ReaderProfile> listener;

    public AdRequest(Context context, AdRequestConfig config, ResultCallback<ReaderProfile> listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public Request createRequest(final String mode, final String market, String initiativeInstallTime, String userId) {
        if (this.config != null) {
            final String body = this.buildBody(mode, market, initiativeInstallTime, userId);
            if (body != null) {
                // Method 1 is Volley's POST. The null JSON argument is replaced by the getBody
                // override, which encodes the text with the platform default charset.
                JsonObjectRequest request = new JsonObjectRequest(1, this.config.getUrl(), (JSONObject) null, this, this) {

                    @Override
                    public byte[] getBody() {
                        return body.getBytes();
                    }
                };
                return request;
            }
        }
        // buildBody never returns null, so this is reached only when config is null.
        return null;

    }

    @Override
    public void onResponse(final JSONObject response) {
        // Volley delivers responses on its delivery thread. Building the ReaderProfile is moved to
        // a ThreadPoolManager task, so the listener runs wherever that task runs.
        ThreadPoolManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                ResultCallback<ReaderProfile> listener = AdRequest.this.listener;
                if (listener != null) {
                    listener.onResult(new ReaderProfile(context, response));
                }
            }
        });
    }

    /**
     * The parameter names shift against createRequest's, because values are passed by position.
     * buyChannel therefore receives createRequest's third argument.
     */
    private String buildBody(String market, String channelId, String buyChannel, String userId) {
        int cpuCount = CpuUtils.getCpuCount();
        // A right shift by 10 is a floor division by 1024. For example, 2048000 becomes 2000.
        int cpuMaxFreq = (int) (CpuUtils.getCpuMaxFreq() >> 10);
        int cpuFreqSum = (int) (CpuUtils.getCpuFreqSum() >> 10);
        // A right shift by 20 converts bytes to whole MiB. For example, 8589934592 bytes becomes
        // 8192.
        int storageTotal = (int) (StorageInfo.getTotalBytes() >> 20);
        int storageFree = (int) (StorageInfo.getFreeBytes() >> 20);
        String encodedPackageName = null;

        if (buyChannel != null) {
            try {
                byte[] bytes = buyChannel.getBytes();
                // Flag 0 is Base64.DEFAULT, which adds line breaks and a trailing newline. The URL
                // encoding that follows escapes those characters.
                String base64 = Base64.encodeToString(bytes, 0);
                encodedPackageName = URLEncoder.encode(base64, StringDecoder.decode(""));
            } catch (Exception ignore) {
                // Any encoding failure turns the whole body into an empty string, and the request
                // is still sent with that empty body.
                return "";
            }
        }

        // When buyChannel is null, String.format writes the text "null" in that slot.
        String method = String.format(PARAM_TEMPLATE,
                ParamSigner.getInstance().
                        buildParams(this.context, this.config.getType(), this.config.getAppId(), this.config.getChannel()),
                StringDecoder.decode(""),
                String.valueOf(cpuCount),
                StringDecoder.decode("")
                , String.valueOf(cpuMaxFreq),
                String.valueOf(cpuFreqSum),
                String.valueOf(storageTotal),
                String.valueOf(storageFree),
                String.valueOf(System.currentTimeMillis() / (long) 1000),
                market,
                channelId,
                encodedPackageName,
                userId);
        try {
            return urlEncode(method);
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * Despite its name, this runs the text through LegacyCrypto.digest with
     * HashUtils.emptyString() and hex-encodes the resulting bytes. Only that hex string is
     * URL-encoded.
     */
    public static String urlEncode(String s) throws UnsupportedEncodingException {
        String tokenHex = LegacyCrypto.toHex(LegacyCrypto.digest(s, HashUtils.emptyString()));
        return URLEncoder.encode(tokenHex, StringDecoder.decode(""));

    }

}
