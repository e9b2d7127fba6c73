/*
 * Android service that re-runs ConfigProvider.attach on every start command and detaches on
 * destroy. The manager pushes snapshots of its active downloads here, and they are passed on to
 * DownloadNotifier2.
 */
package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.LongSparseArray;

/** The download service: runs the download manager's unfinished requests (ConfigProvider) and shows their notifications. */
public class DownloadServiceHost extends Service {
    private DownloadNotifier2 notifier;

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new DownloadNotifier2(this, this, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConfigProvider.get(this).attach(this);
        // Not sticky: the system does not recreate the service after the process dies.
        // ConfigProvider starts it again when it finds unfinished rows.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ConfigProvider.get(this).detach(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Synchronized so that snapshots arriving from different download threads reach the notifier
     * one at a time.
     */
    synchronized void update(LongSparseArray<DownloadRecord> downloads) {
        notifier.update2(downloads);
    }

    public void removeTask(long id) {
        DownloadQueue.getInstance().remove(id);
    }
}
