package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.nox.data.NoxInfo;
import com.nox.data.NoxInfoStore;
import com.dorvavik.reader.app.StringDecoder;

import defPackage.DownloadNotifier;
import defPackage.DownloadTaskInfo;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class AppContext3 extends BroadcastReceiver {

    private static final AppContext3 instance = new AppContext3();

    private Context appContext;
    private AdConfig config;

    private CancellationTokenSource scheduler;

    private ProviderHolder.Builder builder = new ProviderHolder.Builder(new ProviderHolder.DefaultProviderFactory());
    private ImageLoaderApi imageLoader = builder.build().getProvider();

    private AppContext3() {
    }

    public static AppContext3 getInstance() {
        return instance;
    }

    public static void checkPackage(Context context, PackageRecord info) {
        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
            NoxInfo noxInfo = new NoxInfo(info, packageInfo);
            AppContext3.getInstance().enqueueInfo(context, noxInfo);

        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    private static void reportLaunchStats(Context context, int nextVersion) {
        String packageName = context.getPackageName();

        int state = PackageStore.readInt(context, packageName);
        if (state == -1) {
            return;
        }

        int minVersion = PackageStore.readMinInt(context, packageName);
        if (minVersion > 0 && nextVersion >= minVersion) {
            String firstLaunchPkg = AppInfo3.getFirstLaunchPackage();
            String installerName = context.getPackageManager().getInstallerPackageName(packageName);
            long lastUpdateTime = AppInfo4.getPackageLastUpdateTime(context, packageName);
            long interval = System.currentTimeMillis() - lastUpdateTime;
            if (interval > 3600000) {
                PackageStore.remove(context, packageName);
                return;
            }

            long y = AppInfo3.getFirstVersionCode();

            int eventCode = 67285109;
            EventSender.sendEvent(eventCode, BundleFactory.createBundle(
                    StringDecoder.decode(""), firstLaunchPkg, installerName, y, nextVersion, packageName), false);

            PackageStore.remove(context, packageName);
            DownloadNotifier.forwardToService(context, packageName);

        }
    }

    private static void cleanCacheIfDue(Context context) {
        long lastCleanTime = PrefsHelper.getLong3(context, StringDecoder.decode(""), 0);
        long interval = System.currentTimeMillis() - lastCleanTime;
        if (interval > TimeUnit.DAYS.toMillis(1)) {
            CacheTaskHub store = AppContext3.getInstance().getConfig().getStore();
            if (store != null) {
                store.cleanOldFiles(context);
                PrefsHelper.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
            }
        }
    }

    private List<PackageRecord> syncInstalledPackages() {
        List<DownloadTaskInfo> tasks = DownloadNotifier.getTasks(appContext);
        List<PackageRecord> recordList = new ArrayList<>();

        for (DownloadTaskInfo task : tasks) {
            PackageRecord info = new PackageRecord(task);
            recordList.add(info);

            String packageName = info.packageName;
            String pkgKey = PackageStore.keyFor(packageName);
            String sign = PackageStore.readString(appContext, packageName);
            String sg = PackageStore.computeSignature(info);

            boolean diff = !TextUtils.equals(sg, sign); // the digest's algorithm name is hidden, so sg is null

            if (diff) {
                PackageUpdater checker = PackageUpdater.getInstance(appContext);
                checker.handleInstalled(appContext, packageName);

                PrefsFacade.clear(appContext, pkgKey);

                PackageStore.saveInfo(appContext, info);
            }
        }

        return recordList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (TextUtils.equals(DownloadNotifier.ACTION, action)) {

            String signStr = StringDecoder.decode(intent.getBooleanExtra(StringDecoder.decode(""), false) ? "" : "");
            int pluginVersionCodeFromPackageManager = intent.getIntExtra(StringDecoder.decode(""), 0);
            long pluginVersionCodeFromSparseArray = intent.getLongExtra(StringDecoder.decode(""), 0);

            List<PackageRecord> recordList = syncInstalledPackages();

            int eventCode = 67297653;
            EventSender.sendEvent(eventCode, BundleFactory.createBundle(
                    signStr, pluginVersionCodeFromPackageManager, pluginVersionCodeFromSparseArray,
                    reportPackageList(context, recordList, signStr),
                    containsCurrentPackage(context, recordList), 0), true);
        }
    }

    protected boolean containsCurrentPackage(Context context, List<PackageRecord> recordList) {
        for (PackageRecord info : recordList) {
            if (info.packageName.equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }

    protected int reportPackageList(Context context, List<PackageRecord> recordList, String sign) {
        int pluginVersion;
        PackageUpdater checker = PackageUpdater.getInstance(context);
        if (!recordList.isEmpty()) {
            pluginVersion = recordList.size();

            for (PackageRecord info : recordList) {
                if (info.packageName.equals(context.getPackageName())) {
                    checker.broadcastResult(info.packageName, sign);
                    continue;
                }

                checker.addPendingAll(recordList);
                checker.scheduleAll(recordList, sign);
            }
        } else {
            PackageStore.remove(context, context.getPackageName());
            checker.broadcastResult(context.getPackageName(), sign);

            pluginVersion = 0;
        }
        return pluginVersion;
    }

    public AdConfig getConfig() {
        return config;
    }

    public void init(Application app, AdConfig config) {
        if (app == null) {
            return;
        }

        if (config == null) {
            return;
        }

        if (config.getImageLoader() == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.appContext = app;
        this.config = config;

        PrefsFacade.init(appContext);

        ActivityTracker.register(app);

        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        if (AppInfo3.isMainProcess()) {

            PackageAddedReceiver.register(app);

            Task.delay(TimeUnit.SECONDS.toMillis(1))
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            int curCode = AppInfo3.getVersionCode();

                            if (PrefsHelper.getInt3(appContext, StringDecoder.decode(""), 0) != curCode) {

                                long y = AppInfo3.getFirstVersionCode();

                                if (y < curCode && y > 0) {
                                    String firstLaunchPkg = AppInfo3.getFirstLaunchPackage();
                                    String installerName = AppInfo4.getInstallerPackageName2(appContext);

                                    int eventCode = 67285109;
                                    EventSender.sendEvent(eventCode, BundleFactory.createBundle(
                                            StringDecoder.decode(""), firstLaunchPkg, installerName,
                                            y, curCode, appContext.getPackageName()), false);

                                    reportLaunchStats(appContext, curCode);
                                }

                                PrefsHelper.putInt(appContext, StringDecoder.decode(""), curCode);
                            }

                            cleanCacheIfDue(appContext);

                            PackageRecord pkg = PackageStore.load(app, app.getPackageName());
                            if (pkg.state > -1) {
                                checkPackage(app, pkg);
                            }

                            return null;
                        }
                    }, Task.BACKGROUND_EXECUTOR);

            app.registerReceiver(this, new IntentFilter(DownloadNotifier.ACTION));

            UpdateReceiver3.register(appContext);
        }

        AppEventReceiver.register(app);
    }

    private void scheduleNoxTask(Context context, final NoxInfo info) {
        if (info.state != -1 && !info.isReady()) {
            if (scheduler != null) {
                scheduler.cancel();
            }

            scheduler = new CancellationTokenSource();
            ContextRunnable runnable = new ContextRunnable(context) {
                @Override
                protected void onRun(Context context) {
                    ApkFiles.deleteApk(context, info);
                    NotificationHelper2.cancelAll(context, info);

                    ImageLoader3 loader = getConfig().getImageLoader();
                    if (loader != null) {
                        loader.clear(context);
                    }
                }
            };

            Task.delay(TimeUnit.MINUTES.toMillis(10))
                    .continueWith(new RunnableAdapter(runnable), Task.BACKGROUND_EXECUTOR, scheduler.getToken());
        }
    }

    public void enqueueInfo(Context context, NoxInfo info) {
        scheduleNoxTask(context, info);
    }

    public boolean notifyActive(Context context, String packageName, DeliveryTask provider) {
        Pair<NoxInfo, PackageRecord> pair = NoxInfoStore.find(context, packageName);
        if (pair == null) {
            return false;
        }

        NoxInfo info = pair.first;
        boolean canShow = info != null && info.isReady();
        if (canShow) {
            provider.submit(info);
            return true;
        }

        return false;
    }

    public void checkUpdate(Context context, final String packageName, final DeliveryTask task, final ContextProcessor<List<PackageRecord>> listCallback, final ContextProcessor<Context> contextCallback) {
        ToastUtil.showManualCheckToast(context);

        UpdateContextHolder.callback = contextCallback;

        Pair<NoxInfo, PackageRecord> pair = NoxInfoStore.find(context, packageName);
        if (pair != null) {

            NoxInfo info = pair.first;
            if (info.state != -1) {
                EventReporter3.logEvent(StringDecoder.decode(""));
            }

            if (info.isReady()) {
                List<PackageRecord> recordList = new ArrayList<>();
                recordList.add(new PackageRecord(info.packageName, info.appName, info.versionCode, info.versionName, info.state, info.title, info.summary, info.detail, info.secondDesc, info.url, info.md5, info.apkPath, info.notice, info.channel, info.source, info.extra, info.tag, info.signature, info.versionType, info.timestamp));
                if (listCallback != null) {
                    listCallback.process(recordList);
                }

                task.submit(info);
                return;
            }
        }

        final ContextProcessor<Pair<Integer, List<PackageRecord>>> listHandler = new ContextProcessor<Pair<Integer, List<PackageRecord>>>(context.getApplicationContext()) {
            @Override
            protected void onProcess(Context context, Pair<Integer, List<PackageRecord>> integerListPair) {
                handlePair(context, integerListPair);
            }

            protected void handlePair(final Context applicationContext, Pair<Integer, List<PackageRecord>> integerListPair) {
                if (integerListPair.second != null && integerListPair.first == 0) {
                    if (listCallback != null) {
                        listCallback.process(integerListPair.second);
                    }

                    if (integerListPair.second == null || integerListPair.second.isEmpty()) {
                        ToastUtil.showNoUpdateToast(applicationContext, null);
                        return;
                    }

                    Pair<NoxInfo, PackageRecord> pair = NoxInfoStore.find(applicationContext, packageName);
                    if (pair == null) {
                        ToastUtil.showNoUpdateToast(applicationContext, null);
                        return;
                    }

                    NoxInfo info = pair.first;
                    task.submit(info);

                } else if (integerListPair.first == -1) {

                    final Context applicationContext1 = applicationContext.getApplicationContext();
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            Toast.makeText(applicationContext1,
                                    applicationContext1.getString(R.string.app_update_manual_check_fail_toast),
                                    Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);

                } else {
                    contextCallback.process(applicationContext);
                }
            }
        };

        imageLoader.requestLoad(context, StringDecoder.decode(""), new ImageLoaderApi.ResultCallback() {
            @Override
            public void onResult(boolean ok, int code, Object data) {
                if (ok) {
                    syncInstalledPackages();
                }

                List<PackageRecord> records = null;
                if (data != null && data instanceof List) {
                    records = (List<PackageRecord>) data;
                }

                if (listHandler.isAvailable()) {
                    listHandler.process(new Pair<>(code, records));
                } else {
                    Activity current = ActivityTracker.getCurrentActivity();
                    if (current != null) {
                        listHandler.dispatch(current, new Pair<>(code, records));
                    }
                }
            }
        });
    }

    public NoxInfo findInfo(Context context, String packageName) {
        Pair<NoxInfo, PackageRecord> pair = NoxInfoStore.find(context, packageName);
        if (pair == null) {
            return null;
        }

        InstallRecordStore.Record testId = InstallRecordStore.fromInfo(pair.second);
        boolean accepted = InstallRecordStore.getInstance(context).isNewRecord(testId);
        if (!accepted) {
            return null;
        }

        return pair.first;
    }

    public boolean tryUpdateHandler(Context global, NoxInfo info) {
        boolean canShow = info.canLaunch();
        if (!canShow) {
            return false;
        }

        AdConfig config = AppContext3.this.config;
        if (config != null && config.shouldShow(global, info)) {
            return true;
        }

        UpdateLaunchers.UriLaunch uriLaunch = new UpdateLaunchers.UriLaunch();
        boolean succeed = uriLaunch.launch(global, info, info.secondDesc);
        if (!succeed) {
            UpdateLaunchers.BrowserLaunch webLaunch = new UpdateLaunchers.BrowserLaunch();
            succeed = webLaunch.launch(global, info, info.secondDesc);
        }

        return succeed;
    }

    public Context getContext() {
        return AppInfo3.getContext();
    }

    public static class NoUpdateNotifier extends ContextProcessor {

        public NoUpdateNotifier(Context context) {
            super(context);
        }

        @Override
        protected void onProcess(Context context, Object data) {
            showNoUpdate(context, (Context) data);
        }

        protected void showNoUpdate(Context tempContext, Context context) {
            Toast.makeText(tempContext.getApplicationContext(),
                    tempContext.getString(R.string.app_update_manual_check_no_update_toast),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
