package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.HeraCrashService;
import defPackage.PatchConfig;
import defPackage.PayloadLaunchActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    static CrashHandler instance;
    private static boolean installed;

    public static long startTimeSeconds = -1;
    public static long startUptimeSeconds = -1;

    public static boolean hasPendingReports;

    private final Context context;
    private AppInfo config;
    private List<CrashHandler2> reporters;

    private UploadScheduler watchdog;
    private Thread.UncaughtExceptionHandler defaultHandler;

    int crashCount = 0;

    private CrashHandler(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
        this.reporters = config.getModules();
    }

    public static void install(AppInfo config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        if (installed) return;

        installed = true;
        instance = new CrashHandler(config.getApplication(), config);

        instance.registerHandler();
    }

    public static boolean isCurrentProcess(String processName) {
        if (processName == null) processName = IoUtils.getProcessName();
        return !TextUtils.isEmpty(processName)
               && StringDecoder.decode("").equals(processName);
    }

    static void putReportExtra(Intent intent, final IoUtils.ReportType type,
                               CacheStore store, AppInfo config) {
        PatchConfig patchConfig = CrashHandler.buildReportParams(type, store, config);
        intent.putExtra(StringDecoder.decode(""), patchConfig);
    }

    static PatchConfig buildReportParams(final IoUtils.ReportType type,
                                         CacheStore store, AppInfo info) {
        PatchConfig config = new PatchConfig();
        config.patchId = info.getSignKey();
        config.patchName = info.getAppName();
        config.secret = IoUtils.buildSecret(info.getPackageName2(), type);
        config.buildNumber = info.getProcessName();
        config.appVersion = String.valueOf(info.getVersionCode());
        config.channel = ModuleHelper.buildChannel(info);
        config.extra = ModuleHelper.buildExtra(info);
        config.patchSource = store;
        return config;
    }

    public static void reportException(Throwable throwable) {
        instance.reportOrIgnore(throwable);
    }

    private void initNativeHandler() {
        try {
            Class classz = Class.forName(StringDecoder.decode(""));
            Method method = classz.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, String.class);
            method.invoke(classz, context, CacheCleaner.getPrivateDir(context).getAbsolutePath(), IoUtils.getProcessName());
        } catch (ClassNotFoundException unionNotFound) {
        } catch (Throwable throwable) {
            ignoreThrowable(throwable);
        }
    }

    private void registerHandler() {
        startTimeSeconds = System.currentTimeMillis() / 1000;
        startUptimeSeconds = SystemClock.uptimeMillis() / 1000;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        watchdog = new UploadScheduler(context, this.config);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                int versionCode = config.getVersionCode();
                hasPendingReports = PrefsHelper.updateRecordIfChanged(
                        context, config.getProcessName(), versionCode);
                if (!hasPendingReports) {
                    watchdog.scheduleCheck(5000);
                } else {
                    PrefsHelper.saveLastTime(context, System.currentTimeMillis());
                }

                HandlerThread th = new HandlerThread(StringDecoder.decode(""));
                th.setPriority(Thread.MIN_PRIORITY);
                th.setDaemon(false);
                th.start();

                Handler handler = new Handler(th.getLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        instance.initNativeHandler();
                    }
                });

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CacheCleaner.clearStaleFiles(context);
                            if (hasPendingReports) {
                                CacheCleaner.clearAllCaches(context);
                            }
                        } catch (Throwable ignored) {
                        }

                        th.getLooper().quit();
                    }
                }, TimeUnit.SECONDS.toMillis(30));

            }
        });
    }

    private static void ignoreThrowable(Throwable throwable) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String tag = StringDecoder.decode("");
        Log.e(tag, StringDecoder.decode(""));
        if (thread != null) {
            Log.e(tag, StringDecoder.decode("") + thread.getId(), throwable);
        } else {
            Log.e(tag, StringDecoder.decode(""), throwable);
        }

        CrashHandler2.HandleResult result = CrashHandler2.HandleResult.KILL;
        try {
            result = handleCrash(thread, throwable);
        } catch (Throwable uncaught) {
            if (config.isTestMode()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), IoUtils.getProcessName());
                    bundle.putString(StringDecoder.decode(""), uncaught.getClass().getName());
                    EventLogger.log(67247477, bundle);
                } catch (Throwable ignored) {
                }
            }
        }

        Log.e(tag, StringDecoder.decode(""));
        switch (result) {
            case KILL:
                // 立刻杀
                Process.killProcess(Process.myPid());
                break;

            case KILL_DELAYED:
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {
                }
                // 3秒之后再杀
                Process.killProcess(Process.myPid());
                break;

            default:
                // 不杀
                break;
        }
    }

    void recordCrashTime(long deltaTime, boolean repeat) {
        String processName = IoUtils.getProcessName();
        String key = StringDecoder.decode("") + processName;

        int count = PrefsHelper.getInt2(context, key, 0);
        if (repeat) {
            ++count;
        } else {
            count = 0;
        }

        PrefsHelper.setInt(context, key, count);

        if (count <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), processName);
                bundle.putLong(StringDecoder.decode(""), deltaTime);

                EventLogger.log(67301749, bundle);
            } catch (Throwable ignored) {
            }
        }
    }

    CrashHandler2.HandleResult handleCrash(Thread thread, Throwable throwable) {
        long timestamp = System.currentTimeMillis();
        long lastTime = PrefsHelper.getLong2(context, StringDecoder.decode(""), 0L);
        PrefsHelper.saveLaunchTime(context, timestamp);

        long deltaValue = timestamp - lastTime;
        boolean repeated = deltaValue <= 10000;
        recordCrashTime(deltaValue, repeated);

        CrashHandler2.HandleResult intercept = notifyReporters(thread, throwable);
        if (intercept == CrashHandler2.HandleResult.HANDLED) return intercept;

        ++crashCount;

        if (throwable == null || repeated) {
            if (crashCount == 1) {
                return CrashHandler2.HandleResult.KILL;
            }
            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, throwable);
            }
            return CrashHandler2.HandleResult.HANDLED;
        }

        CacheStore store = collectCrashInfo(thread, throwable);
        startCrashReporter(store, IoUtils.ReportType.CRASH);

        saveCrashFiles(store);
        onCrashFinished();

        return CrashHandler2.HandleResult.KILL_DELAYED;
    }

    private void saveCrashFiles(CacheStore store) {
        try {
            String cacheDirName = store.getCacheDir().getName();

            File dataDir = CacheCleaner.getDataDir(context, true);
            File archiveDir = new File(dataDir, cacheDirName);
            if (!archiveDir.exists()) {
                if(!archiveDir.mkdir())return;
            }

            try {
                byte[] preserved = (store.getEditor()).getBytes2(StringDecoder.decode(""));
                if (preserved != null) {
                    File cacheFile = new File(archiveDir, StringDecoder.decode(""));
                    IoUtils.writeBytes(preserved, cacheFile);
                }
            } catch (Throwable ignored) {
            }

            byte[] buffer = ((CacheStore.MemoryCacheEditor) store.getEditor()).encodeMetadata();
            IoUtils.writeBytes(buffer, new File(archiveDir, StringDecoder.decode("")));

        } catch (Throwable ignored) {
        }
    }

    private CrashHandler2.HandleResult notifyReporters(
            Thread thread, Throwable throwable) {

        boolean shouldBurn = false;
        boolean shouldHandle = false;

        for (CrashHandler2 reporter : reporters) {
            CrashHandler2.HandleResult decision = CrashHandler2.HandleResult.KILL_DELAYED;

            try {
                decision = reporter.handleCrash(thread, throwable);
            } catch (Throwable throwable2) {
            }

            switch (decision) {
                case KILL:
                    shouldBurn = true;
                    break;
                case HANDLED:
                    shouldHandle = true;
                    break;
                default:
                    break;
            }
        }

        if (shouldBurn) Process.killProcess(Process.myPid());
        return shouldHandle ? CrashHandler2.HandleResult.HANDLED : CrashHandler2.HandleResult.KILL_DELAYED;
    }

    CacheStore collectCrashInfo(Thread thread, Throwable throwable) {
        CacheStore store = new CacheStore(
                CacheCleaner.createTimestampDir(context), throwable);

        for (CrashHandler2 reporter : reporters) {
            try {
                reporter.collect(store, thread, throwable);
            } catch (Throwable caught) {
            }
        }

        return store;
    }

    private void onCrashFinished() {
        for (CrashHandler2 reporter : reporters) {
            try {
                reporter.onFinished();
            } catch (Throwable caught) {
            }
        }
    }

    private void startCrashReporter(CacheStore store, IoUtils.ReportType type) {

        if (config.isDebugMode() && type !=  IoUtils.ReportType.BACKGROUND) {
            Intent intent = new Intent(context, PayloadLaunchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 将PatchConfig序列化传递
            putReportExtra(intent, type, store, this.config);
            try {
                context.startActivity(intent);
                watchdog.markReportTime();
            } catch (Throwable e) {
            }
        } else {
            Intent intent = new Intent(context, HeraCrashService.class);
            putReportExtra(intent, type, store, this.config);
            try {
                context.startService(intent);
                watchdog.markReportTime();
            } catch (Throwable e) {
            }
        }
    }

    private void reportOrIgnore(final Throwable throwable) {
        String name = throwable.getClass().getName();
        if (name.startsWith(StringDecoder.decode(""))) {
            CacheStore store = collectCrashInfo(Thread.currentThread(), throwable);
            startCrashReporter(store, IoUtils.ReportType.INTERNAL);
        } else if (PrefsHelper.getFlag(context)) {
            // 最大努力地收集信息，并快速通过service上传
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    CacheStore store = collectCrashInfo(null, throwable);
                    startCrashReporter(store, IoUtils.ReportType.BACKGROUND);
                    watchdog.scheduleCheck(20000);
                }
            });
            thread.start();
        }
    }
}
