/*
 * Mutable state of one download row, shared by ConfigProvider, DownloadQueue and DownloadTask.
 * start, finish and setError move the record between statuses, and each reports to the manager of
 * its context, which saves the row and informs listeners.
 */
package defPackage;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class DownloadRecord {
    public final long id;
    public String title;
    public int status;
    public int control;
    /**
     * Stays -1 unless something sets a length.
     */
    public long contentLength = -1L;
    public long bytesDownloaded;
    public String progressLabel;
    public long description;
    public String userAgent;
    public String etag;
    public String uri;
    public String localUri;
    public String filePath;
    public boolean resumable;
    public String storedMimeType;
    public int extra;
    public String redirectedUrl;
    public long retryAfter;
    public int responseCode;
    public String errorMessage;
    private final Context context;
    private final CacheStorage storage;
    private final List<Pair<String, String>> headers = new ArrayList<>();

    public DownloadRecord(Context context, long id, String uri, CacheStorage storage) {
        this.context = context;
        this.id = id;
        this.uri = uri;
        this.storage = storage;
        this.status = 190;
        // Every record starts pending at 190, and description holds its creation time in
        // milliseconds; attach may move a record to 196 straight after.
        this.description = System.currentTimeMillis();
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    void start() {
        // The status is set before onStarted, so the saved row and the listeners see 192 before
        // the task begins.
        status = 192;
        ConfigProvider.get(context).onStarted(this);
        new DownloadTask(context, this, storage).start();
    }

    void finish() {
        status = 200;
        // The record leaves DownloadQueue before onFinished, which may stop the service once
        // nothing is active.
        DownloadQueue.getInstance().remove(id);
        ConfigProvider.get(context).onFinished(this);
    }

    void setError(int status, int responseCode, String message) {
        // For example, setError(495, 0, msg) saves 495 with msg, and listeners get onFailed, since
        // only 200 is reported as onPaused.
        this.status = status;
        this.responseCode = responseCode;
        this.errorMessage = message;
        DownloadQueue.getInstance().remove(id);
        ConfigProvider.get(context).onFinished(this);
    }
}
