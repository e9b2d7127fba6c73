package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ConfigSyncTask extends PrefWatcher {
    static final String PREF_NAME = "remote_config";
    private static final String KEY_SYNCED_AT = "synced_at";
    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(1);

    @Override
    protected boolean isPrefEnabled() {
        long syncedAt = prefs().getLong(KEY_SYNCED_AT, 0L);
        return System.currentTimeMillis() - syncedAt < MAX_AGE_MS;
    }

    @Override
    protected String getPrefName() {
        return PREF_NAME;
    }

    @Override
    protected void load() {
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        ServiceConfig config = ConfigManager.getInstance().getConfig();
        if (base == null || config == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        config.fillParams(params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(base.newBuilder().addPathSegment("config").build()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            SharedPreferences.Editor editor = prefs().edit();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                editor.putString(key, json.optString(key));
            }
            editor.putLong(KEY_SYNCED_AT, System.currentTimeMillis()).apply();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        refresh();
    }

    private static SharedPreferences prefs() {
        return AppInfo3.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
