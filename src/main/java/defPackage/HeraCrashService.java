/*
 * A started service that, on a worker thread, first writes the crash archive carried by the start
 * intent's PatchConfig into the crash cache. It then posts each pending report file and each log
 * archive to the server's crash path as a zip body, and deletes whatever the server accepts. The
 * PatchConfig is found by its type among the intent extras, and its fields also become the query
 * parameters of every upload. An I/O error ends the pass, so the remaining items stay for a later
 * start. The service stops itself for that start id even when the pass throws.
 */
package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;
import unnamed.ByteArrayPair;
import unnamed.CacheCleaner;
import unnamed.CrashFileManager;
import unnamed.IoUtils;
import unnamed.ReaderSettings;

// Keeps the crash report CrashHandler hands over as a report file where the crash SDK lists them
// (CrashFileManager.listCrashFiles, as UploadScheduler.checkPending counts them), and uploads the pending report
// files and log archives to the server.
public class HeraCrashService extends Service {
    /**
     * Content type of every upload body, for report files and log archives alike.
     */
    private static final MediaType ZIP = MediaType.parse("application/zip");
    /**
     * A single client serves the service's lifetime, so the uploads of one pass share its
     * connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only: nothing can bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // UploadScheduler's retry puts the process name under the PatchConfig's hidden key: then there is no config
        final PatchConfig found = findConfig(intent);
        // Falling back to a new PatchConfig lets a start without a config still upload what is
        // pending.
        final PatchConfig config = found != null ? found : new PatchConfig();
        // Disk and network work runs on its own thread, because Android forbids network calls on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    keepReport(config);
                    uploadAll(config);
                } finally {
                    // stopSelf with the start id sits in finally, so it runs even after a runtime
                    // exception, and it stops the service only if no later start has arrived
                    // meanwhile.
                    stopSelf(startId);
                }
            }
        }).start();
        // Not sticky: a killed process is not restarted with a null intent, and pending files wait
        // for the next explicit start.
        return START_NOT_STICKY;
    }

    /**
     * The config is matched by type, not by key, so the first PatchConfig value among the extras
     * wins; a null intent or missing extras give null.
     */
    static PatchConfig findConfig(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof PatchConfig) {
                    return (PatchConfig) value;
                }
            }
        }
        return null;
    }

    private void keepReport(PatchConfig config) {
        try {
            // A null archive means there is nothing to keep; an IOException while writing is
            // swallowed so that uploadAll still runs.
            byte[] archive = config.reportArchive(this);
            if (archive != null) {
                // named by its time, as CacheCleaner.createTimestampDir names a report
                IoUtils.writeBytes(archive, CacheCleaner.toCacheFile(this, new File(String.valueOf(System.currentTimeMillis()))));
            }
        } catch (IOException ignored) {
        }
    }

    private void uploadAll(PatchConfig config) {
        for (File report : CrashFileManager.listCrashFiles(this)) {
            // the hidden suffix lists every file of the folder: the reports are those named by a time
            if (CrashFileManager.parseTimestamp(IoUtils.baseName(report.getName())) <= 0) {
                continue;
            }
            try {
                // A report is deleted only after a successful answer; a refused one stays on disk
                // for the next pass.
                if (upload(config, readBytes(report))) {
                    report.delete();
                }
            } catch (IOException e) {
                // An I/O failure ends the whole pass, log archives included, and leaves every
                // remaining report and archive in place.
                return;
            }
        }
        // remove() drops the current log archive, which happens for a null entry (without any
        // upload) and for an accepted upload.
        Iterator<ByteArrayPair> logs = CrashFileManager.createReportIterator(this, config);
        while (logs.hasNext()) {
            ByteArrayPair archive = logs.next();
            try {
                if (archive == null || upload(config, archive.first)) {
                    logs.remove();
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        // The whole file is read into memory, and the source is closed even when reading fails.
        BufferedSource source = Okio.buffer(Okio.source(file));
        try {
            return source.readByteArray();
        } finally {
            source.close();
        }
    }

    private boolean upload(PatchConfig config, byte[] archive) throws IOException {
        // When the ReaderSettings value does not parse as a URL, or there is no archive, nothing
        // is sent and the caller keeps the file.
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        if (base == null || archive == null) {
            return false;
        }
        // Appends a "crash" path segment and four query parameters taken from the config; HttpUrl
        // encodes their values.
        HttpUrl url = base.newBuilder().addPathSegment("crash")
                .addQueryParameter("app", config.patchName)
                .addQueryParameter("version", config.appVersion)
                .addQueryParameter("process", config.buildNumber)
                .addQueryParameter("channel", config.channel)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(ZIP, archive)).build();
        // execute blocks this worker thread, and network errors surface as IOException in
        // uploadAll.
        Response response = this.client.newCall(request).execute();
        try {
            return response.isSuccessful();
        } finally {
            // Closing the response in finally hands the connection back to the pool whatever the
            // status.
            response.close();
        }
    }
}
