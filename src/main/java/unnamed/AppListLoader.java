/*
 * Loads the current download tasks on request and hands them to a caller on a background thread.
 * requestLoad registers a one-shot DownloadNotifier listener, turns each DownloadTaskInfo into a
 * PackageRecord, and reports success, code and list through the ResultCallback. The shared loading
 * flag makes requests that arrive while one is pending do nothing until the background callable
 * has delivered its result.
 */
package unnamed;

import bolts.Task;
import android.content.Context;

import defPackage.DownloadNotifier;
import defPackage.DownloadTaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AppListLoader implements ImageLoaderApi {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static AppListLoader instance;

    /**
     * Set when a load starts and cleared in the background callable only after
     * resultCallback.onResult returns; it is volatile because that clear happens on an executor
     * thread while reads happen under the instance lock.
     */
    private volatile boolean loading;

    public static synchronized AppListLoader getInstance() {
        if (AppListLoader.instance == null) {
            synchronized (AppListLoader.class) {
                if (AppListLoader.instance == null) {
                    AppListLoader.instance = new AppListLoader();
                }
            }
        }
        return AppListLoader.instance;
    }

    @Override
    public synchronized void requestLoad(final Context context, final String hostPkg, final ResultCallback resultCallback) {
        // A call made while a load is pending is dropped without invoking its own callback.
        if (!loading) {
            loading = true;
            DownloadNotifier.listenOnce(context, new DownloadNotifier.ResultCallback() {
                @Override
                public void onResult(final ApiResult result) {
                    if (result != null) {
                        // The task list is read when the notifier answers, not when requestLoad
                        // was called.
                        List<DownloadTaskInfo> tasks = DownloadNotifier.getTasks(context);
                        final List<PackageRecord> list = new ArrayList<PackageRecord>();
                        for (DownloadTaskInfo task : tasks) {
                            list.add(new PackageRecord(task));
                        }
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {

                                // Success means code 0 only; for example code 5 gives
                                // onResult(false, 5, list) with the list still attached.
                                int code = result.code;
                                resultCallback.onResult((code == 0), code, list);
                                loading = false;
                                return null;
                            }
                        }, Task.BACKGROUND_EXECUTOR);
                    } else {
                        // A null result logs an event for hostPkg with status -1, then reports
                        // failure with code -1 and a null list.
                        EventSender.sendEvent(67297653, BundleFactory.createBundle(hostPkg, -1, 0L, 0, false, 0), true);
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {

                                resultCallback.onResult(false, -1, null);
                                loading = false;
                                return null;
                            }
                        }, Task.BACKGROUND_EXECUTOR);
                    }
                }
            });
        }
    }

}
