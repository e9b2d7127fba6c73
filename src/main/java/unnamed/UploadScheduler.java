/*
 * Decides when pending crash and log files are sent. A main-thread handler runs checkPending after
 * a delay, and checkPending starts the upload service only when the network allows it and more
 * than an hour has passed since the last report. Otherwise it registers a retry receiver whose
 * broadcast schedules another check one second later. A result receiver, registered on the first
 * check that finds files, hears the service's outcome and either stops all waiting or keeps
 * retrying. Both receiver fields are shared state, and the register methods null-check them so
 * each receiver is registered at most once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.HeraCrashService;

/**
 * 上传调度器。
 */
class UploadScheduler {
    private final Context context;
    long lastReportTime = 0L;
    private BroadcastReceiver retryReceiver;
    private BroadcastReceiver resultReceiver;
    private final AppInfo config;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            UploadScheduler.this.checkPending();
        }
    };

    private class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as done. Waiting continues only when the report failed and
            // its process matches this one, or either process name is unknown; a failure reported
            // from another process stops the waiting.
            boolean done = intent.getBooleanExtra(StringDecoder.decode(""), true);
            boolean stopWaiting = true;
            String reportProcess = intent.getStringExtra(StringDecoder.decode(""));
            String currentProcess = IoUtils.currentProcessName();
            if (!done) {
                if ((reportProcess == null) || (currentProcess == null) || (currentProcess.equals(reportProcess))) {
                    stopWaiting = false;
                }
            }
            if (stopWaiting) {
                context.unregisterReceiver(resultReceiver);
                resultReceiver = null;
                unregisterRetryReceiver();
            } else {
                registerRetryReceiver();
            }
        }
    }

    private class RetryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((intent != null) && (StringDecoder.decode("").equals(intent.getAction()))) {
                scheduleCheck(1000L);
            }
        }
    }

    UploadScheduler(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Does nothing unless the preference flag is set. Repeated calls queue separate messages, each
     * of which runs a check.
     */
    void scheduleCheck(long millis) {
        if (!PrefsHelper.getFlag(context)) {
            return;
        }
        handler.sendEmptyMessageDelayed(1, millis);
    }

    void markReportTime() {
        lastReportTime = System.currentTimeMillis();
    }

    /**
     * With no files, retrying stops. Sending is allowed on Wi-Fi with any count, or on mobile data
     * with fewer than 3 files, so 2 files on mobile pass and 3 do not. The hour check uses
     * lastReportTime, which starts at 0, so the first check is not held back.
     */
    void checkPending() {
        int crashCount = CrashFileManager.listCrashFiles(context).size();
        int logCount = CrashFileManager.listLogFiles(context).size();
        int totalCnt = crashCount + logCount;
        if (totalCnt == 0) {
            unregisterRetryReceiver();
            return;
        }
        if(resultReceiver == null) {
            resultReceiver = new ResultReceiver();
            context.registerReceiver(resultReceiver, new IntentFilter(StringDecoder.decode("")));
        }
        IoUtils.NetworkState netStateProxy = IoUtils.networkState(context);
        boolean canSendNet = netStateProxy == IoUtils.NetworkState.MOBILE && totalCnt < 3 || netStateProxy == IoUtils.NetworkState.WIFI;
        long curTime = System.currentTimeMillis();
        boolean intervalElapsed = curTime - lastReportTime > 3600000L;
        if (canSendNet && intervalElapsed) {
            lastReportTime = curTime;
            unregisterRetryReceiver();
            sendReport();
        } else {
            registerRetryReceiver();
        }
    }

    /**
     * lastReportTime has already been advanced, so if starting the service fails, the failure is
     * swallowed and the next attempt waits another hour.
     */
    private void sendReport() {
        Intent intent = new Intent(context, HeraCrashService.class);
        CrashHandler.putReportExtra(intent, IoUtils.ReportType.CRASH, null, config);
        intent.putExtra(StringDecoder.decode(""), IoUtils.currentProcessName());
        try {
            context.startService(intent);
        } catch (Throwable throwable) {}
    }

    private void registerRetryReceiver() {
        if (retryReceiver == null) {
            retryReceiver = new RetryReceiver();
            context.registerReceiver(retryReceiver, new IntentFilter(StringDecoder.decode("")));
        }
    }

    private void unregisterRetryReceiver() {
        if (retryReceiver != null) {
            context.unregisterReceiver(retryReceiver);
            retryReceiver = null;
        }
    }

}
