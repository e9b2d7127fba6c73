/*
 * Keeps a JSON list of DownloadTaskInfo in a file under the app's files folder, named after this
 * class. listenOnce fetches a fresh list from the update path on the Retrofit base URL, stores it
 * and broadcasts ACTION inside the app. forwardToService filters the stored list and broadcasts
 * the same way. getTasks and saveTasks share the class lock, so their reads and writes do not
 * overlap.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ApiResult;
import unnamed.FileUtils;
import unnamed.RetrofitHolder;

public final class DownloadNotifier {
    /**
     * The action is the fully qualified class name. It is sent after every successful save in this
     * class.
     */
    public static final String ACTION = DownloadNotifier.class.getName();
    private static final String UPDATE_PATH = "nox/update";

    public interface ResultCallback {
        void onResult(ApiResult result);
    }

    /**
     * Returns a new modifiable empty list when the text read is null or empty, when it fails to
     * parse, or when it is JSON null, so callers never get null.
     */
    public static synchronized List<DownloadTaskInfo> getTasks(Context context) {
        String json = FileUtils.readFile(listFile(context).getPath());
        List<DownloadTaskInfo> tasks = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                tasks = new Gson().fromJson(json, new TypeToken<List<DownloadTaskInfo>>() {
                }.getType());
            } catch (JsonParseException e) {
                tasks = null;
            }
        }
        return tasks != null ? tasks : new ArrayList<DownloadTaskInfo>();
    }

    /**
     * Asynchronous, with the callback run on OkHttp's worker thread. The callback gets null on a
     * network failure, ApiResult(-1, code) on an unsuccessful or bodiless response, ApiResult(-1,
     * code, e) on bad JSON, and ApiResult(0) after a save and broadcast.
     */
    public static void listenOnce(final Context context, final ResultCallback callback) {
        // The path segments are appended to the base URL's own path, and the package name and
        // version code go into the query string.
        HttpUrl url = RetrofitHolder.getInstance().getRetrofit().baseUrl().newBuilder()
                .addPathSegments(UPDATE_PATH)
                .addQueryParameter("packageName", context.getPackageName())
                .addQueryParameter("versionCode", String.valueOf(versionCodeOf(context)))
                .build();
        Request request = new Request.Builder().url(url).build();
        RetrofitHolder.getInstance().getRetrofit().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The body is not read on this path, so the response is closed here to release
                    // the connection.
                    response.close();
                    callback.onResult(new ApiResult(-1, response.code()));
                    return;
                }
                // string() reads the whole body into memory and closes it.
                String json = body.string();
                try {
                    List<DownloadTaskInfo> tasks = new Gson().fromJson(json, new TypeToken<List<DownloadTaskInfo>>() {
                    }.getType());
                    // A JSON null body stores an empty list, replacing whatever was saved before.
                    saveTasks(context, tasks != null ? tasks : new ArrayList<DownloadTaskInfo>());
                } catch (JsonParseException e) {
                    // On bad JSON, the stored list stays as it was and no broadcast is sent.
                    callback.onResult(new ApiResult(-1, response.code(), e));
                    return;
                }
                notifyChanged(context);
                callback.onResult(new ApiResult(0));
            }
        });
    }

    public static void forwardToService(Context context, String packageName) {
        // Removes every task whose getUrl(), read from the JSON key packageName, equals the given
        // string. It then saves and broadcasts even if nothing matched.
        List<DownloadTaskInfo> tasks = getTasks(context);
        Iterator<DownloadTaskInfo> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getUrl(), packageName)) {
                iterator.remove();
            }
        }
        saveTasks(context, tasks);
        notifyChanged(context);
    }

    private static synchronized void saveTasks(Context context, List<DownloadTaskInfo> tasks) {
        FileUtils.writeFile(listFile(context).getPath(), new Gson().toJson(tasks));
    }

    private static void notifyChanged(Context context) {
        Intent intent = new Intent(ACTION);
        // Restricting the intent to this package keeps the broadcast from other apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static File listFile(Context context) {
        return new File(context.getFilesDir(), DownloadNotifier.class.getSimpleName());
    }

    private static long versionCodeOf(Context context) {
        // Falls back to 0 when the package cannot be found; the int versionCode is widened to
        // long.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
