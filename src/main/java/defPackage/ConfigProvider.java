package defPackage;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.common.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigProvider {
    private static ConfigProvider instance;
    private final Context context;
    private final Map<Long, DownloadRecord> records = new LinkedHashMap<>();
    private final List<DownloadListener> listeners = new ArrayList<>();
    private long nextId = System.currentTimeMillis();
    private DownloadTaskFactory taskFactory;
    private Counters counters;

    private ConfigProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigProvider get(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context);
        }
        return instance;
    }

    public static ConfigProvider getInstance(Context context) {
        return get(context);
    }

    public DownloadTaskFactory getTaskFactory() {
        return taskFactory;
    }

    public Counters getCounters() {
        return counters;
    }

    public synchronized void addListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public long enqueue(Request request) {
        ProgressStorage storage = new ProgressStorage();
        DownloadRecord record;
        synchronized (this) {
            record = new DownloadRecord(context, nextId++, request.uri.toString(), storage);
            record.title = request.title != null ? request.title.toString() : null;
            record.localUri = Uri.fromFile(new File(request.directory, request.fileName)).toString();
            record.control = request.visible ? 1 : 2;
            storage.record = record;
            records.put(record.id, record);
        }
        DownloadQueue.getInstance().add(record);
        return record.id;
    }

    public int remove(long[] ids) {
        int removed = 0;
        for (long id : ids) {
            DownloadRecord record;
            synchronized (this) {
                record = records.remove(id);
            }
            if (record != null) {
                DownloadQueue.getInstance().remove(id);
                record.status = 490;
                removed++;
                for (DownloadListener listener : copyListeners()) {
                    listener.onCancelled(new DownloadInfo(record));
                }
            }
        }
        return removed;
    }

    public synchronized Cursor query(Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS});
        for (DownloadRecord record : records.values()) {
            if (query.id < 0 || query.id == record.id) {
                cursor.addRow(new Object[]{record.id, publicStatus(record.status)});
            }
        }
        return cursor;
    }

    void onStarted(DownloadRecord record) {
        for (DownloadListener listener : copyListeners()) {
            listener.onResumed(new DownloadInfo(record));
        }
    }

    void onFinished(DownloadRecord record) {
        synchronized (this) {
            if (!records.containsKey(record.id)) {
                return;
            }
        }
        for (DownloadListener listener : copyListeners()) {
            if (record.status == 200) {
                listener.onPaused(new DownloadInfo(record));
            } else {
                listener.onFailed(new DownloadInfo(record));
            }
        }
    }

    private synchronized List<DownloadListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    private static int publicStatus(int status) {
        if (status == 190) {
            return DownloadManager.STATUS_PENDING;
        } else if (status == 192) {
            return DownloadManager.STATUS_RUNNING;
        } else if (status > 192 && status < 200) {
            return DownloadManager.STATUS_PAUSED;
        } else if (status == 200) {
            return DownloadManager.STATUS_SUCCESSFUL;
        }
        return DownloadManager.STATUS_FAILED;
    }

    private final class ProgressStorage extends CacheStorage {
        DownloadRecord record;

        @Override
        void onProgress(long downloaded, long total) {
            record.bytesDownloaded = downloaded;
            for (DownloadListener listener : copyListeners()) {
                listener.onAdded(new DownloadInfo(record));
            }
        }
    }

    public static class Request {
        private final Uri uri;
        private String directory;
        private String fileName;
        private boolean visible = true;
        private int networkMode;
        private int notificationMode;
        private CharSequence title;
        private String description;

        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request setDestination(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
            return this;
        }

        public Request setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Request setNetworkMode(int networkMode) {
            this.networkMode = networkMode;
            return this;
        }

        public Request setNotificationMode(int notificationMode) {
            this.notificationMode = notificationMode;
            return this;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    public static class Query {
        private long id = -1;

        public Query setId(long id) {
            this.id = id;
            return this;
        }
    }

    public static class NotificationOptions {
        public int notificationId = -1;
        public String channelId;
        public String action;
        public int mode;
    }
}
