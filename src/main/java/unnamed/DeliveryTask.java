package unnamed;

import android.app.Activity;
import android.content.Context;

import com.nox.data.NoxInfo;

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

    private boolean startUpdate(Context ctx, NoxInfo info) {
        if (info.isApkType() || info.isSilentApkType()) {
            if (ApkInstaller.install(ctx, info)) {
                return true;
            }
            ToastUtil.showDownloadToast(ctx, info);
            return PackageUpdater.getInstance(ctx).downloadApk(info.packageName, SOURCE) >= 0;
        }
        return AppContext3.getInstance().tryUpdateHandler(ctx, info);
    }
}
