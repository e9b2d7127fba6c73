/*
 * Toast entry points that switch to the application context and move to the main thread through
 * ThreadUtils.runOnMain. Each public method first asks the shared config a yes-or-no question and
 * shows nothing when the answer is true. Otherwise it shows the install toast, or a long toast
 * built from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.nox.data.NoxInfo;

import java.util.concurrent.Callable;

public class ToastUtil {
    /**
     * Needs a thread with a Looper; the public methods call it from the main thread.
     */
    static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showInstallToast(Context context, final NoxInfo info) {
        // The posted callable keeps the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnMain(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppContext3.getInstance().getConfig().shouldPreload(appContext, info)) {
                    return null;
                }
                // A new InstallToast is made each time, and BaseToast's static reference still
                // cancels the previous toast.
                new InstallToast().onInfo(appContext, info);
                return null;
            }
        });
    }

    public static void showDownloadToast(Context context, final NoxInfo info) {
        final Context appContext2 = context.getApplicationContext();
        ThreadUtils.runOnMain(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppContext3.getInstance().getConfig().shouldSkip(appContext2, info)) {
                    return null;
                }
                // The message is read from resources inside the callable, on the main thread.
                ToastUtil.showToast(appContext2, appContext2.getString(R.string.nox_start_download_toast));
                return null;
            }
        });
    }

    public static void showManualCheckToast(Context context) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnMain(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppContext3.getInstance().getConfig().isAvailable(appContext)) {
                    return null;
                }
                ToastUtil.showToast(appContext, appContext.getString(R.string.nox_manual_check_sj_toast));
                return null;
            }
        });
    }

    public static void showNoUpdateToast(Context context, final NoxInfo info) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnMain(new Callable() {
            @Override
            public Object call() throws Exception {
                if (AppContext3.getInstance().getConfig().shouldRecord(appContext, info)) {
                    return null;
                }
                ToastUtil.showToast(appContext, appContext.getString(R.string.app_update_manual_check_no_update_toast));
                return null;
            }
        });
    }

}
