package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nox.data.NoxInfo;

import java.io.File;
import java.util.concurrent.Callable;

public class DeliveryTask {
    private static final String SOURCE = "manual";

    private final Context context;

    public DeliveryTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void submit(final NoxInfo info) {
        if (info == null) {
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogLauncher.showUpdateDialog(activity, info, SOURCE, new Processor<Context>() {
            @Override
            public boolean process(Context ctx) {
                return startUpdate(ctx, info);
            }
        }, new Processor<Context>() {
            @Override
            public boolean process(Context ctx) {
                return true;
            }
        });
    }

    /**
     * An APK update installs the APK once it is here and its digest matches; else it is downloaded through the
     * config's download store. PackageUpdater.downloadApk can't do that here: it reads the URL and the digest, and
     * checks its permission, under hidden names. Other updates open their link (tryUpdateHandler).
     */
    private boolean startUpdate(Context ctx, NoxInfo info) {
        if (info.isApkType() || info.isSilentApkType()) {
            if (verified(info, ApkFiles.getApkFile(ctx, info))) {
                return ApkInstaller.install(ctx, info);
            }
            ToastUtil.showDownloadToast(ctx, info);
            return download(ctx, info) >= 0;
        }
        return AppContext3.getInstance().tryUpdateHandler(ctx, info);
    }

    /** The download's flags are the update state's bits, as PackageUpdater.downloadApk reads them. */
    private static long download(final Context ctx, final NoxInfo info) {
        final CacheTaskHub store = AppContext3.getInstance().getConfig().getStore();
        final long taskId = store.enqueue(ctx, info.url, info.apkPath, info.title, (info.state & 4) == 4, (info.state & 2) == 2);
        store.addListener(new ProgressListener.ProgressListenerAdapter() {
            @Override
            public synchronized void onStateText(long completedTaskId, String path) {
                if (completedTaskId == taskId) {
                    store.removeListener(this);
                    ThreadUtils.runOnMain(new Callable<Void>() {
                        @Override
                        public Void call() {
                            if (verified(info, ApkFiles.getApkFile(ctx, info))) {
                                ApkInstaller.install(ctx, info);
                            }
                            return null;
                        }
                    });
                }
            }

            @Override
            public synchronized void onError(long errorTaskId, String message) {
                if (errorTaskId == taskId) {
                    store.removeListener(this);
                }
            }
        });
        return taskId;
    }

    /** The APK is here and its MD5 is the one the update gives; one that differs is deleted. */
    static boolean verified(NoxInfo info, File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        if (TextUtils.equals(info.md5, IoUtils.hashFile(apk))) {
            return true;
        }
        apk.delete();
        return false;
    }
}
