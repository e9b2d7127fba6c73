/*
 * Posts the parameters of ConfigManager's ServiceConfig as a form to a config path under a base
 * URL. It then writes each key of the JSON reply, as a string, into the remote_config preferences
 * and stamps the sync time through DailySyncTask.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ConfigSyncTask extends DailySyncTask {
    static final String PREF_NAME = "remote_config";

    public ConfigSyncTask() {
        super(PREF_NAME);
    }

    @Override
    protected void load() {
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        ServiceConfig config = ConfigManager.getInstance().getConfig();
        // Without a parseable base URL or a config there is nothing to post, so load returns
        // before any network call.
        if (base == null || config == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        config.fillParams(params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // The config segment is appended to the base's path; for example, a base with path /api
        // posts to /api/config.
        Request request = new Request.Builder().url(base.newBuilder().addPathSegment("config").build()).post(form.build()).build();
        // execute blocks the calling thread, and try-with-resources closes the response on every
        // path, including the early return and exceptions.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            SharedPreferences.Editor editor = prefs().edit();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns each JSON value, nested objects and arrays included, into its
                // string form.
                editor.putString(key, json.optString(key));
            }
            // The keys and the stamp are applied together in one apply, and only after the whole
            // reply has parsed; an exception earlier leaves the file untouched.
            markSynced(editor);
        } catch (Exception ignored) {
        }
    }
}
