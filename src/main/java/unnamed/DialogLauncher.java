/*
 * Picks a dialog presenter for an update record and attaches callbacks that run the download or
 * exit actions. Each outcome is reported through EventSender, and then the dialog is created and
 * shown. Text-only records get an AlertDialogPresenter; for other records the shared config is
 * asked for a dialog first, with ImageDialogPresenter as the fallback. The callbacks capture an
 * action and a target computed once from the record type, so every event from one dialog carries
 * the same values.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.nox.data.NoxInfo;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;

public class DialogLauncher {
    /**
     * isForegroundDownload picks the config factory and also decides whether an older dialog is
     * dismissed. When it is true, the previous dialog is left open. Both built-in presenters keep
     * a reference, so later dialogs can replace them.
     */
    private static DialogProvider createDialog(Activity activity, NoxInfo info, boolean isForegroundDownload) {
        DialogProvider dialog;

        if (info.isTextOnly()) {
            // For example, showUpdateDialog passes true, so dismissOldOne is false and an older
            // dialog stays visible.
            boolean dismissOldOne = !isForegroundDownload;
            dialog = new AlertDialogPresenter(dismissOldOne, true);
        } else {
            AdConfig config = AppContext3.getInstance().getConfig();
            if (isForegroundDownload) {
                dialog = config.createWebDialog(activity, info);
            } else {
                dialog = config.createDialog(activity, info);
            }

            // A null from the config means it supplies no custom dialog for this record.
            if (dialog == null) {
                dialog = new ImageDialogPresenter(!isForegroundDownload, true);
            }
        }
        return dialog;
    }

    public static Dialog showUpdateDialog(Activity activity, NoxInfo info, String id, Processor<Context> download, Processor<Context> exitDownload) {
        // Callbacks have to be bound before createDialog, because the base presenter shows the
        // dialog inside that call and its show listener runs a stored callback at once.
        DialogProvider dialog = createDialog(activity, info, true);
        bindCallbacks(dialog, activity, id, download, exitDownload, info);
        return dialog.createDialog(activity, info);
    }

    private static void bindCallbacks(DialogProvider dialog, Context context, final String sourceTag, final Processor<Context> download, final Processor<Context> exitDownload, final NoxInfo info) {
        // Read once from the provider and sent with every event, so the events can be tied to this
        // dialog.
        final long intervalMillis = dialog.getIntervalMillis();
        // A file already downloaded for the package, if there is one, replaces the remote url as
        // the reported target for APK and unmatched types.
        File downloadFile = PackageUpdater.getInstance(context).getDownloadFile(info.packageName);
        String action;
        String url;
        // Each branch picks the action label for the events; market, web and link types always
        // report the remote url.
        if (info.isMarketType()) {
            action = StringDecoder.decode("");
            url = info.url;
        } else if (info.isWebType()) {
            action = StringDecoder.decode("");
            url = info.url;
        } else if (info.isLinkType()) {
            action = StringDecoder.decode("");
            url = info.url;
        } else if (info.isApkType() || info.isSilentApkType()) {
            // APK types, including the silent kind, report one of two actions depending on
            // DeviceUtils2.isAdbEnabled.
            if (DeviceUtils2.isAdbEnabled(context)) {
                action = StringDecoder.decode("");
            } else {
                action = StringDecoder.decode("");
            }
            url = downloadFile == null ? info.url : downloadFile.getAbsolutePath();
        } else {
            action = StringDecoder.decode("");
            url = downloadFile == null ? info.url : downloadFile.getAbsolutePath();
        }
        final String finalAction = action;
        final String finalUrl = url;

        // Writes a timestamp for the package before it runs the download, then reports success as
        // 1 or 0 together with the record's version and package, and the installed version.
        final Processor showCallback = new Processor<Context>() {
            @Override
            public boolean process(Context context) {
                PackageStore.writeTimestamp(context, info.packageName);
                boolean success = download.process(context);
                EventSender.sendEvent(67305333, BundleFactory.createBundle(intervalMillis, sourceTag,
                        finalAction, StringDecoder.decode(""), StringDecoder.decode(""), success ? 1 : 0, finalUrl, info.versionCode, info.packageName,
                        info.getInstalledVersion(context)),
                        true);
                return success;
            }
        };

        // Runs the exit action and reports its result with the same fields as the download event.
        final Processor dismissCallback = new Processor<Context>() {
            @Override
            public boolean process(Context context) {
                boolean success = exitDownload.process(context);
                EventSender.sendEvent(67305333, BundleFactory.createBundle(intervalMillis, sourceTag,
                        finalAction, StringDecoder.decode(""), StringDecoder.decode(""), success ? 1 : 0, finalUrl, info.versionCode, info.packageName,
                        info.getInstalledVersion(context)),
                        true);
                return success;
            }
        };

        // Same body as dismissCallback, but registered through addClickListener.
        Processor clickCallback = new Processor<Context>() {
            @Override
            public boolean process(Context context) {
                boolean success = exitDownload.process(context);
                EventSender.sendEvent(67305333, BundleFactory.createBundle(intervalMillis, sourceTag,
                        finalAction, StringDecoder.decode(""), StringDecoder.decode(""), success ? 1 : 0, finalUrl, info.versionCode, info.packageName,
                        info.getInstalledVersion(context)),
                        true);
                return success;
            }
        };

        // In DialogPresenterBase, each add method keeps one callback per slot, so a second call
        // replaces the first.
        dialog.addShowListener(showCallback);
        dialog.addClickListener(clickCallback);
        dialog.addDismissListener(dismissCallback);

        dialog.addCancelListener(new Processor<Context>() {
            @Override
            public boolean process(Context context) {
                // This event carries only the interval, the source tag and one label, and the
                // callback always reports success.
                EventSender.sendEvent(67305333, BundleFactory.createBundle(intervalMillis, sourceTag, StringDecoder.decode("")), true);
                return true;
            }
        });
    }
}
