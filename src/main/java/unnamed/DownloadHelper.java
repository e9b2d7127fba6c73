/*
 * Adapts a ConfigProvider download manager to the CacheTaskHub interface. It enqueues downloads
 * into the cache directory, cancels and queries tasks by id, and relays the manager's listener
 * callbacks to the hub's notify methods. Each instance registers its listener once, from its
 * constructor, and the registered flag keeps that instance from adding it twice. The pairing of
 * callbacks to notify methods must be read from the bodies, not the names; for example, onProgress
 * calls notifyStart and onPaused calls notifyInstalled.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.DownloadInfo;
import com.dorvavik.reader.app.StringDecoder;

import defPackage.ConfigProvider;
import defPackage.DownloadListener;

import java.io.File;

public class DownloadHelper extends CacheTaskHub {
    private static final String TAG = StringDecoder.decode("");
    private boolean registered = false;
    /**
     * Every callback except onSizeKnown and onCompleted forwards to one notify method.
     * onCancelled, onAdded and onFailed ignore a null DownloadInfo.
     */
    private DownloadListener listener = new DownloadListener() {
        @Override
        public void onSizeKnown(long size) {
        }

        @Override
        public void onSpeedChanged(long value) {
            DownloadHelper.this.notifyPause(value);
        }

        @Override
        public void onProgress(long value) {
            DownloadHelper.this.notifyStart(value);
        }

        @Override
        public void onCompleted(DownloadInfo downloadInfo) {
        }

        @Override
        public void onResumed(DownloadInfo downloadInfo) {
            DownloadHelper.this.notifyFinish(downloadInfo.id);
        }

        @Override
        public void onCancelled(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                DownloadHelper.this.notifyStateChanged(downloadInfo.id, downloadInfo.status);
            }
        }

        @Override
        public void onPaused(DownloadInfo downloadInfo) {
            // The long id is narrowed to int here, as in onAdded and onFailed.
            DownloadHelper.this.notifyInstalled((int) downloadInfo.id, downloadInfo.result);
        }

        @Override
        public void onAdded(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                long id = downloadInfo.id;
                DownloadHelper.this.notifyProgress((int) id, downloadInfo.downloadedBytes, downloadInfo.totalBytes);
            }
        }

        @Override
        public void onFailed(DownloadInfo downloadInfo) {
            if (downloadInfo != null) {
                DownloadHelper.this.notifyError((int) downloadInfo.id, downloadInfo.error);
            }
        }
    };

    public DownloadHelper() {
        // The constructor holds the class lock and registerListener holds the instance lock, so
        // concurrent constructions register one after another.
        synchronized (DownloadHelper.class) {
            registerListener(AppInfo3.getContext());
        }
    }

    private void registerListener(Context context) {
        synchronized (this) {
            if (!this.registered) {
                this.registered = true;
                ConfigProvider.getInstance(context).addListener(this.listener);
            }
        }
    }

    /**
     * Any existing file with the same name in the cache directory is deleted first, so the
     * download writes a fresh file. restrictNetwork picks network mode 2 instead of 1, and
     * showNotification picks notification mode 2 instead of -1. The request is always marked not
     * visible. The returned id is the manager's handle for cancelTask and getTaskState.
     */
    public long enqueueDownload(Context context, String url, String fileName, String title, String description, boolean restrictNetwork, boolean showNotification) {
        ConfigProvider manager = ConfigProvider.getInstance(context);
        Uri parse = Uri.parse(url);
        ConfigProvider.Request request = new ConfigProvider.Request(parse);
        File file = new File(getCacheDirPath(context), fileName);
        if (file.exists()) {
            file.delete();
        }
        request.setDestination(getCacheDirPath(context), fileName);
        request.setVisible(false);
        request.setNetworkMode(restrictNetwork ? 2 : 1);
        request.setNotificationMode(showNotification ? 2 : -1);
        request.setTitle((CharSequence) title);
        request.setDescription(description);
        return manager.enqueue(request);
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String title, boolean restrictNetwork, boolean showNotification) {
        // Same as enqueueDownload, with a fixed decoded description.
        return enqueueDownload(context, url, fileName, title, StringDecoder.decode(""), restrictNetwork, showNotification);
    }

    @Override
    public void cancelTask(Context context, long taskId) {
        // Removes the single task id through the manager's array form.
        ConfigProvider.getInstance(context).remove(new long[]{taskId});
    }

    @Override
    public int getTaskState(Context context, long taskId) {
        ConfigProvider.Query query = new ConfigProvider.Query();
        query.setId(taskId);
        Cursor cursor = ConfigProvider.getInstance(context).query(query);
        // Returns 16 when the query yields no cursor or no row. Otherwise it returns the integer
        // in the column named by the decoded key. The cursor is closed whether or not a row was
        // found.
        int state = 16;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                state = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cursor.close();
        }
        return state;
    }

    @Override
    public int getStatus() {
        return 8;
    }

    @Override
    public boolean isSupported(int state) {
        // Only 1, 2, 4, 32 and 64 pass, so getTaskState's fallback of 16 and getStatus's 8 are
        // both rejected.
        return state == 1 || state == 2 || state == 4 || state == 32 || state == 64;
    }

    @Override
    public int getVersion() {
        return 16;
    }
}
