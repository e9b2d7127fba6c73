/*
 * Persists each download request as a row and runs the unfinished ones through a started service.
 * enqueue inserts a row at status 190 and starts DownloadServiceHost. Each onStartCommand calls
 * attach, which loads the rows below 200 into active and either holds each one at 196 or hands it
 * to DownloadQueue. DownloadRecord.start, finish and setError report back through onStarted and
 * onFinished; these save the row, call the listeners, refresh the host's notifications and stop
 * the service once active is empty. The instance lock guards active and host; the static listener
 * list has its own lock.
 */
package defPackage;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.LongSparseArray;

import com.common.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtils2;

/**
 * The download manager behind DownloadHelper. Each request is a row of the downloads table, so it outlives the
 * process; DownloadServiceHost takes up the unfinished rows and runs them through DownloadQueue and DownloadTask,
 * with their notifications (DownloadNotifier2). Statuses are AOSP DownloadManager's: 190 pending, 192 running,
 * 196 waiting for Wi-Fi, 200 done, 4xx/49x failed. Network mode 2 lets a download run on Wi-Fi only; notification
 * mode 2 shows its progress and completion, any other mode hides it. Listeners hear onResumed when a download starts,
 * onAdded on progress, onPaused when it is done, onFailed and onCancelled.
 */
public class ConfigProvider {
    private static final String TABLE = "downloads";
    private static final int WIFI_ONLY = 2;
    private static final int NOTIFY = 2;
    /**
     * Replaced whenever get receives a different application context; only read and written inside
     * the synchronized get.
     */
    private static ConfigProvider instance;
    private final Context context;
    private final SQLiteDatabase db;
    /** The rows taken up in this process: waiting, queued or running. */
    private final LongSparseArray<DownloadRecord> active = new LongSparseArray<>();
    /** The process's listeners: they outlast a manager made for another Application object, as under tests. */
    private static final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * The attached service. Set by attach and cleared by detach. While it is null,
     * showNotifications and stopServiceIfIdle do nothing.
     */
    private DownloadServiceHost host;
    private DownloadTaskFactory taskFactory;
    private Counters counters;

    private ConfigProvider(Context context) {
        this.context = context;
        this.db = new SQLiteOpenHelper(context, "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // uri, local_uri, title, network_mode and notification_mode are written only by
                // enqueue and read back by attach. status, bytes, total, file_path and error are
                // rewritten by save.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, local_uri TEXT,"
                        + " title TEXT, network_mode INTEGER, notification_mode INTEGER, status INTEGER, bytes INTEGER,"
                        + " total INTEGER, file_path TEXT, error TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // a download that waits for Wi-Fi may run after a network change; one the last process left may run now
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startServiceIfUnfinished();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startServiceIfUnfinished();
    }

    /** The manager of the Application object: one per process on a device, one per test under Robolectric. */
    public static synchronized ConfigProvider get(Context context) {
        Context app = context.getApplicationContext();
        // The contexts are compared by identity. Callers passing an Activity or Service of the
        // same app share one manager, while a new Application object gets a fresh manager with its
        // own database handle, receiver and active set.
        if (instance == null || instance.context != app) {
            instance = new ConfigProvider(app);
        }
        return instance;
    }

    public static ConfigProvider getInstance(Context context) {
        // Same as get.
        return get(context);
    }

    public DownloadTaskFactory getTaskFactory() {
        return taskFactory;
    }

    public Counters getCounters() {
        return counters;
    }

    public void addListener(DownloadListener listener) {
        synchronized (listeners) {
            // A null listener and one already present (by equals) are ignored, so a listener added
            // twice is still called once per event.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public long enqueue(Request request) {
        ContentValues values = new ContentValues();
        values.put("uri", request.uri.toString());
        values.put("local_uri", Uri.fromFile(new File(request.directory, request.fileName)).toString());
        values.put("title", request.title != null ? request.title.toString() : null);
        values.put("network_mode", request.networkMode);
        values.put("notification_mode", request.notificationMode);
        values.put("status", 190);
        long id = db.insert(TABLE, null, values);
        startService();
        return id;
    }

    public int remove(long[] ids) {
        int removed = 0;
        for (long id : ids) {
            // Ids whose row is already gone are skipped: they are not counted and get no
            // onCancelled.
            if (db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)}) == 0) {
                continue;
            }
            removed++;
            DownloadRecord record;
            synchronized (this) {
                record = active.get(id);
                // Taking the record out of active makes a later onFinished for it return early, so
                // a cancelled download reports neither onPaused nor onFailed and does not rewrite
                // its deleted row.
                active.remove(id);
            }
            if (record == null) {
                // An id not taken up in this process still yields onCancelled, built from a bare
                // record with no uri, title or storage.
                record = new DownloadRecord(context, id, null, null);
            }
            DownloadQueue.getInstance().remove(id);
            // The 490 exists only on this in-memory record handed to listeners; the row has
            // already been deleted.
            record.status = 490;
            for (DownloadListener listener : copyListeners()) {
                listener.onCancelled(new DownloadInfo(record));
            }
        }
        return removed;
    }

    /** Rows with their _id and DownloadManager's public status (1 pending, 2 running, 4 paused, 8 done, 16 failed). */
    public Cursor query(Query query) {
        // For example, 190 gives 1, 196 gives 4 and 490 gives 16, as does any status above 200.
        String status = "CASE WHEN status = 190 THEN 1 WHEN status = 192 THEN 2 WHEN status > 192 AND status < 200 THEN 4"
                + " WHEN status = 200 THEN 8 ELSE 16 END AS status";
        // A negative id, which is Query's default of -1, selects every row.
        return db.query(TABLE, new String[]{"_id", status}, query.id < 0 ? null : "_id = ?",
                query.id < 0 ? null : new String[]{String.valueOf(query.id)}, null, null, "_id");
    }

    /** The service is up: it takes up the unfinished rows; each waits for Wi-Fi or goes to the queue. */
    void attach(DownloadServiceHost host) {
        // The queue additions and the notification refresh below run only after the lock is
        // released; this list carries the records across.
        List<DownloadRecord> toQueue = new ArrayList<>();
        synchronized (this) {
            this.host = host;
            // Selects every row not yet done or failed: 190, 192, 196 and any other status below
            // 200.
            try (Cursor row = db.query(TABLE, null, "status < 200", null, null, null, "_id")) {
                while (row.moveToNext()) {
                    long id = row.getLong(row.getColumnIndexOrThrow("_id"));
                    // An id already in active keeps its record, so a repeated onStartCommand does
                    // not make a second record or task for the same row.
                    DownloadRecord record = active.get(id);
                    if (record == null) {
                        ProgressStorage storage = new ProgressStorage();
                        record = new DownloadRecord(context, id, row.getString(row.getColumnIndexOrThrow("uri")), storage);
                        // The storage is built before the record, because the record's constructor
                        // takes it; its back reference is filled in here, before any progress can
                        // arrive.
                        storage.record = record;
                        record.localUri = row.getString(row.getColumnIndexOrThrow("local_uri"));
                        record.title = row.getString(row.getColumnIndexOrThrow("title"));
                        // notification_mode 2 becomes control 1; every other value becomes control
                        // 2.
                        record.control = row.getInt(row.getColumnIndexOrThrow("notification_mode")) == NOTIFY ? 1 : 2;
                        active.put(id, record);
                    }
                    // A record at 192 is left alone, so a running download is not queued a second
                    // time.
                    if (record.status == 190 || record.status == 196) {
                        boolean wait = row.getInt(row.getColumnIndexOrThrow("network_mode")) == WIFI_ONLY
                                && !NetworkUtils2.isWifiConnected(context);
                        // A Wi-Fi-only row with no Wi-Fi becomes 196 and stays out of the queue
                        // until a connectivity broadcast starts the service and attach runs again.
                        // With Wi-Fi, or without the Wi-Fi-only mode, the row becomes 190 and is
                        // queued, including a former 196.
                        record.status = wait ? 196 : 190;
                        save(record);
                        if (!wait) {
                            toQueue.add(record);
                        }
                    }
                }
            }
        }
        showNotifications();
        for (DownloadRecord record : toQueue) {
            DownloadQueue.getInstance().add(record);
        }
        // Records held at 196 remain in active and keep the service alive. The service stops here
        // only when no unfinished row exists.
        stopServiceIfIdle();
    }

    synchronized void detach(DownloadServiceHost host) {
        // A host other than the current one is ignored, so an older service being destroyed cannot
        // clear a newer one.
        if (this.host == host) {
            this.host = null;
        }
    }

    void onStarted(DownloadRecord record) {
        // Called by DownloadRecord.start after it sets 192, so the saved row and the onResumed
        // listeners both see the running status.
        save(record);
        for (DownloadListener listener : copyListeners()) {
            listener.onResumed(new DownloadInfo(record));
        }
        showNotifications();
    }

    void onFinished(DownloadRecord record) {
        synchronized (this) {
            // Only the record held in active for this id may report. A record dropped by remove,
            // or one reporting to a manager that never took it up, ends here without saving.
            if (active.get(record.id) != record) {
                return;
            }
        }
        save(record);
        for (DownloadListener listener : copyListeners()) {
            if (record.status == 200) {
                listener.onPaused(new DownloadInfo(record));
            } else {
                listener.onFailed(new DownloadInfo(record));
            }
        }
        showNotifications();
        // The record is removed only after showNotifications, so the host's last snapshot still
        // contains it with its final status.
        synchronized (this) {
            active.remove(record.id);
        }
        stopServiceIfIdle();
    }

    private void save(DownloadRecord record) {
        // Writes only progress and result columns. A deleted row matches nothing, so nothing is
        // written.
        ContentValues values = new ContentValues();
        values.put("status", record.status);
        values.put("bytes", record.bytesDownloaded);
        values.put("total", record.contentLength);
        values.put("file_path", record.filePath);
        values.put("error", record.errorMessage);
        db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(record.id)});
    }

    private void showNotifications() {
        DownloadServiceHost shown;
        LongSparseArray<DownloadRecord> downloads;
        synchronized (this) {
            shown = host;
            // A shallow clone: the host gets a fixed set of downloads to iterate, while the
            // records inside are the same objects the tasks keep updating.
            downloads = active.clone();
        }
        if (shown != null) {
            shown.update(downloads);
        }
    }

    private void stopServiceIfIdle() {
        DownloadServiceHost idle;
        synchronized (this) {
            // host is read under the lock, but stopSelf is called outside it, and only when no
            // record is active.
            idle = active.size() == 0 ? host : null;
        }
        if (idle != null) {
            idle.stopSelf();
        }
    }

    private void startServiceIfUnfinished() {
        // One row at 196 is enough to start the service on each connectivity change, which is how
        // Wi-Fi-only downloads resume.
        if (DatabaseUtils.queryNumEntries(db, TABLE, "status < 200") > 0) {
            startService();
        }
    }

    private void startService() {
        context.startService(new Intent(context, DownloadServiceHost.class));
    }

    private static List<DownloadListener> copyListeners() {
        synchronized (listeners) {
            // Callbacks run on this copy without the list lock held, so a listener that adds
            // another listener during a callback does not disturb the loop.
            return new ArrayList<>(listeners);
        }
    }

    /**
     * The progress sink of each record taken up in attach. DownloadStorage.save calls it after
     * every buffer read.
     */
    private final class ProgressStorage extends CacheStorage {
        DownloadRecord record;

        @Override
        void onProgress(long downloaded, long total) {
            // Each call updates bytesDownloaded, sends onAdded to every listener and pushes a
            // fresh snapshot to the host. The total argument is not stored.
            record.bytesDownloaded = downloaded;
            for (DownloadListener listener : copyListeners()) {
                listener.onAdded(new DownloadInfo(record));
            }
            showNotifications();
        }
    }

    /**
     * Builder passed to enqueue, which reads the uri, directory, fileName, title, networkMode and
     * notificationMode.
     */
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

        /**
         * The default is 0; only 2 holds the download back without Wi-Fi.
         */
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
        /**
         * -1 makes query return every row; any id of 0 or more selects only that row.
         */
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
