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
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import unnamed.ByteArrayPair;
import unnamed.CrashFileManager;
import unnamed.ReaderSettings;

// Keeps the crash report CrashHandler hands over and uploads the pending reports and log archives to the server.
public class HeraCrashService extends Service {
    private static final String REPORT_DIR = "crash_reports";
    private static final MediaType ZIP = MediaType.parse("application/zip");
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PatchConfig config = findConfig(intent);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (config != null) {
                        keepReport(config);
                        uploadAll(config);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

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

    private File reportDir() {
        File dir = new File(getFilesDir(), REPORT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void keepReport(PatchConfig config) {
        try {
            byte[] archive = config.reportArchive(this);
            if (archive != null) {
                BufferedSink sink = Okio.buffer(Okio.sink(new File(reportDir(), System.currentTimeMillis() + ".zip")));
                try {
                    sink.write(archive);
                } finally {
                    sink.close();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void uploadAll(PatchConfig config) {
        File[] reports = reportDir().listFiles();
        if (reports != null) {
            for (File report : reports) {
                try {
                    if (upload(config, readBytes(report))) {
                        report.delete();
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }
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
        BufferedSource source = Okio.buffer(Okio.source(file));
        try {
            return source.readByteArray();
        } finally {
            source.close();
        }
    }

    private boolean upload(PatchConfig config, byte[] archive) throws IOException {
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        if (base == null || archive == null) {
            return false;
        }
        HttpUrl url = base.newBuilder().addPathSegment("crash")
                .addQueryParameter("app", config.patchName)
                .addQueryParameter("version", config.appVersion)
                .addQueryParameter("process", config.buildNumber)
                .addQueryParameter("channel", config.channel)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(ZIP, archive)).build();
        Response response = this.client.newCall(request).execute();
        try {
            return response.isSuccessful();
        } finally {
            response.close();
        }
    }
}
