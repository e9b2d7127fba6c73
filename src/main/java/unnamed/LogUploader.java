/*
 * Sends a bundle holding the user id and sync times through EventUploader, on the thread of the
 * looper passed to init. init must run first: before it, sync does nothing and process only stores
 * the id. The last-sync time in UsageTimer moves forward only when the upload reports code 0.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Syncs the user and session state with the server, on the analytics thread. */
public final class LogUploader {
    private static Handler handler;
    private static Context context;
    private static String userId;

    private LogUploader() {
    }

    public static void init(Context context, Looper looper) {
        LogUploader.context = context;
        LogUploader.handler = new Handler(looper);
    }

    /** A new user id: keep it and sync. */
    public static void process(String userId) {
        LogUploader.userId = userId;
        sync();
    }

    public static void sync() {
        // Before init there is no handler, so the request is dropped rather than queued.
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An offline run is skipped outright, and nothing here schedules it again.
                if (!NetworkUtils2.isOnline(context)) {
                    return;
                }
                // Taken before the upload starts, so the saved last-sync time is when the request
                // was built, not when its answer came.
                final long now = System.currentTimeMillis();
                Bundle data = new Bundle();
                data.putString("user_id", userId);
                data.putLong("last_sync", UsageTimer.getLastSyncTime());
                data.putLong("sync", now);
                EventUploader.getInstance().upload(data, Analytics2.getInstance().getConfig(), new EventUploader.UploadCallback() {
                    @Override
                    public void onResult(int resultCode) {
                        if (resultCode == 0) {
                            UsageTimer.setLastSyncTime(now);
                        }
                    }
                });
            }
        });
    }
}
