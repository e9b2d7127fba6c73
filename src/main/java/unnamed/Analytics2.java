package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.Display;

import bolts.Continuation;
import bolts.Task;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import com.dorvavik.reader.app.StringDecoder;
import org.zenlatec.analytics.data.AppEvent;
import org.zenlatec.analytics.data.LogData;
import org.json.JSONException;
import org.json.JSONObject;

public class Analytics2 {
    private volatile boolean stopped;

    private static class InstanceHolder {
        private static final Analytics2 instance = new Analytics2();
    }

    private final RemoteCallbackList<EventCallback> listeners = new RemoteCallbackList<>();

    private SparseIntArray sessionCounts;

    private int lastCount;

    private String sessionId;

    private volatile boolean started;

    // 允许集合key保存
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<String>());
    private AtomicLong screenOnTime; // ms
    private AtomicLong foregroundTime; // ms
    private long backgroundSince;

    private ReportInfoProxy config;
    private AnalyticsHandler dispatcher;
    private BundleReporter reporter;

    private final long startTime;

    private Analytics2() {
        this.sessionCounts = new SparseIntArray();
        this.lastCount = 0;
        this.sessionId = "";
        this.started = false;
        this.screenOnTime = new AtomicLong(0);
        this.foregroundTime = new AtomicLong(0);
        this.dispatcher = AnalyticsHandler.create();
        this.reporter = new BundleReporter(this);
        this.startTime = SystemClock.elapsedRealtime();
    }

    public static Analytics2 getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isUsable() {
        if (stopped)
            return false;

        long since = SystemClock.elapsedRealtime() - startTime;
        return since > 60 * 1000;
    }

    public void initialize(String key, int pid) {
        if (stopped)
            return;

        if (pid != android.os.Process.myPid())
            return;

        synchronized (this) {
            if (started)
                return;

            started = true;
        }

        try {
            config = new ReportInfoProxy(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        dispatcher.initSession();

        dispatcher.post(new Runnable() {

            @Override
            public void run() {
                if (stopped)
                    return;

                setup();

                stopped = true;

                dispatcher.scheduleStatusCheck();

                dispatcher.scheduleReset(StringDecoder.decode(""));
                dispatcher.scheduleUpload(0);
                dispatcher.requestFlush();
                dispatcher.scheduleRestart();
            }

            private void setup() {
                AppStateStore.init();

                Context context = AppServiceClient.getContext();

                // 注册广播接收器
                ActionReceiver receiver = new ActionReceiver();
                {
                    context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
                    context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));

                    try {
                        context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
                    } catch (Exception e) {
                    }

                    if (AppStateStore.extraActionSwitch.isEnabled()) {
                        try {
                            context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
                        } catch (Exception e) {
                        }
                    }
                }

                collectKeys();

                PackageManager pm = context.getPackageManager();
                try {
                    PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
                    boolean firstInstall = pinfo.firstInstallTime == pinfo.lastUpdateTime;
                    if (firstInstall)
                        UsageTimer.setTrackingFlag(false);
                    else
                        UsageTimer.setTrackingFlag(true);
                } catch (PackageManager.NameNotFoundException e) {
                    // ignored
                }

                int ver = config.getVersionCode();
                if (UsageTimer.getCount() < ver) {
                    UsageTimer.setCount(ver);
                    UsageTimer.resetTimers();
                }

                if (isScreenOn2(context)) {
                    screenOnTime.set(SystemClock.elapsedRealtime());
                }

                ReportFacade.getReporter().reportAction(StringDecoder.decode(""));
            }

            private void collectKeys() {
                addKeysFrom(StringConstants.class);
                addKeysFrom(ExtraConstants.class);
            }

            private void addKeysFrom(Class<?> c) {
                Field[] fields = c.getFields();
                for (Field f : fields) {
                    if (f.getType() != String.class)
                        continue;

                    try {
                        String value = (String) f.get(null);
                        if (f.getName().startsWith(StringDecoder.decode("")))
                            allowedKeys.add(value);
                    } catch (IllegalAccessException e) {
                        continue;
                    }
                }
            }
        });
    }

    public void trackEvent(final String moduleName, final int eventName, final Bundle parameters,
            final int fromId, final int uploadType, final long currentTime,
            final boolean encrypt, final boolean isSecondaryProperties) {

        AppEvent event = buildEvent(eventName, moduleName, parameters, fromId, uploadType,
                currentTime, encrypt, isSecondaryProperties);

        dispatcher.queueEvent(event, false);
    }

    public void trackEventNow(final String moduleName, final int eventName, final Bundle parameters,
            final int fromId, final int uploadType, final long currentTime,
            final boolean encrypt, final boolean isSecondaryProperties) {

        AppEvent event = buildEvent(eventName, moduleName, parameters, fromId, uploadType,
                currentTime, encrypt, isSecondaryProperties);

        if (eventName == 67298165 || eventName == 67304821) {
            dispatcher.sendEventNow(event);
        } else {
            dispatcher.queueEvent(event, true);
        }
    }

    public void logData(final String dataKey, final String dataValue) {
        LogData data = new LogData(dataKey, dataValue);
        dispatcher.queueLog(data);
    }

    public void setUserId(final String userId) {
        dispatcher.queueRaw(userId);
    }

    public void setUserAttribute(final String attributes) {
        dispatcher.queueModuleEvent(attributes);
    }

    public void registerListener(final EventCallback callback) throws RemoteException {
        if (callback == null)
            return;

        dispatcher.post(new Runnable() {

            @Override
            public void run() {
                listeners.register(callback);

            }
        });
    }

    public void unregisterListener(final EventCallback callback) throws RemoteException {
        dispatcher.post(new Runnable() {

            @Override
            public void run() {
                if (callback != null)
                    listeners.unregister(callback);
            }
        });
    }

    public boolean isReportingEnabled() {
        return UsageTimer.isEnabledByDefault();
    }

    public void setReportingEnabled(boolean enabled) {
        UsageTimer.setActive(enabled);
    }

    public boolean isTestMode() {
        if (UsageTimer.isDismissed()) {
            return UsageTimer.isReady();
        }
        return FeatureSwitch.isEnabled();
    }

    public void setTestMode(boolean enabled) {
        UsageTimer.setDailyFlag(enabled);
    }

    public int updateSessionCount(int syncId, int sessionCount) {
        if (sessionCounts != null)
            sessionCounts.put(syncId, sessionCount);

        final int totoalCount = getTotalCount();

        if (totoalCount == 0) {
            SharedPrefs2.putLongValue(StringDecoder.decode(""), System.currentTimeMillis());
            Task.delay(30 * 1000).continueWith(new Continuation<Void, Void>() {

                @Override
                public Void then(Task<Void> job) throws Exception {
                    boolean firstRunOkay = SharedPrefs2.getBooleanValue(StringDecoder.decode(""), true);

                    if (!firstRunOkay) {
                        Bundle b = new Bundle();
                        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                        ReportFacade.getReporter().reportEvent(84034933, b);
                        SharedPrefs2.putBooleanValue(StringDecoder.decode(""), true);
                    }

                    return null;
                }
            });
        }

        long background = System.currentTimeMillis() - backgroundSince;

        // Detect new session when coming into foreground.
        if (lastCount == 0 && totoalCount > 0) {
            if (background > 30 * 1000 || background < 0)
                refreshSessionId();
        }

        // Record the time of coming into background.
        if (lastCount != 0 && totoalCount == 0) {
            backgroundSince = System.currentTimeMillis();
        }

        lastCount = totoalCount;

        return totoalCount;
    }

    public boolean isFirstRun() {
        return SharedPrefs2.getBooleanValue(StringDecoder.decode(""), true);
    }

    public void setFirstRun(boolean firstRun) {
        SharedPrefs2.putBooleanValue(StringDecoder.decode(""), firstRun);
    }

    public void setLastSessionTime(long sessionTime) {
        SharedPrefs2.putLongValue(StringDecoder.decode(""), sessionTime);
    }

    public long getLastSessionTime() {
        return SharedPrefs2.getLongValue(StringDecoder.decode(""), 0);
    }

    private void refreshSessionId() {
        String s = "" + System.currentTimeMillis();

        this.sessionId = s;
    }

    public int getSourceType() {
        if (config == null) {
            return TrackerFactory.SourceType.DEFAULT.ordinal();
        }

        return config.getChannelType();
    }

    public ReportInfoProxy getConfig() {
        return config;
    }

    void decorateEvents(List<AppEvent> payloads) {
        for (AppEvent e : payloads) {
            e.setVersionCode(config.getVersionCode());
            e.setVersionName(config.getVersionName());
            e.setChannel(config.getChannel());

            Bundle tp = e.getParameters();
            if (tp == null)
                tp = new Bundle();

            tp.putBoolean(StringDecoder.decode(""), UsageTimer.isTrackingEnabled());
            e.setParameters(tp);
            JSONObject obj = new JSONObject();
            for (String key : tp.keySet()) {
                try {
                    if (tp.get(key) == null)
                        obj.put(key, StringDecoder.decode(""));
                    else
                        obj.put(key, tp.get(key));
                } catch (JSONException e1) {
                    continue;
                }
            }
            e.setEventValue(obj.toString());
        }
    }

    public Bundle collectStats() {
        int n = listeners.beginBroadcast();
        List<Bundle> all = new ArrayList<>(n);

        for (int i = 0; i < n; i++) {
            try {
                Bundle b = new Bundle(20);
                all.add(b);
                listeners.getBroadcastItem(i).collectInto(b);
            } catch (Exception e) {
                if (e instanceof RuntimeException)
                    throw (RuntimeException) e;
                else
                    continue;
            }
        }

        listeners.finishBroadcast();

        Bundle result = new Bundle();
        for (Bundle b : all) {
            result.putAll(b);
        }

        Bundle tempBundle = new Bundle();
        Bundle convertedBundle = new Bundle();
        try {
            List<Registry.Receiver> collectors = new ArrayList<>(Registry.getReceivers());
            for (Registry.Receiver c : collectors) {
                c.onReceive(tempBundle, AppServiceClient.getContext());
                BundleUtils.copyEntries(convertedBundle, tempBundle);
                result.putAll(convertedBundle);
                tempBundle.clear();
            }
        } catch (Exception e) {
        }

        return result;
    }

    boolean isStopped() {
        return stopped;
    }

    private AppEvent buildEvent(final int eventName, final String moduleName,
            final Bundle parameters, final int fromId, final int uploadType,
            final long currentTime, final boolean encrypt, final boolean isSecondaryProperties) {
        AppEvent event = new AppEvent();
        event.setEventName(eventName);
        event.setModuleName(moduleName);
        event.setUploadType(uploadType);
        event.setFromId(fromId);
        event.setTime(currentTime);
        event.setSessionID(sessionId);

        final Context context = AppServiceClient.getContext();
        event.setNetworkType(NetworkUtils.getChannelId(context));
        event.setUsed(0);

        event.setParameters(parameters);
        event.setEncrypt(encrypt);
        event.setSecondaryProperties(isSecondaryProperties);

        return event;
    }

    private int getTotalCount() {
        int totoalCount = 0;

        if (sessionCounts != null) {
            for (int i = 0; i < sessionCounts.size(); ++i) {
                totoalCount += sessionCounts.valueAt(i);
            }
        }

        return totoalCount;
    }

    AnalyticsHandler getDispatcher() {
        return dispatcher;
    }

    public void reportBundle(Bundle data) {
        reporter.report(data);
    }

    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            String action = intent.getAction();

            if (action == null)
                return;

            if (action.equals(StringDecoder.decode(""))) {
                if (AppServiceClient.getFlagFor(AppStateStore.reportFlag)
                        && AppServiceClient.getFlagFor(AppStateStore.screenFlag)) {
                    if (AppServiceClient.getFlagFor(AppStateStore.directFlag)) {
                        ReportFacade.getReporter().reportAction(StringDecoder.decode(""));
                        EventReporter3.logEvent(StringDecoder.decode(""));
                    } else {
                        ReportFacade.getReporter().getStats().current().record(67260789);
                        EventReporter3.logEvent(StringDecoder.decode(""));
                    }
                } else {
                    dispatcher.scheduleLogSave();
                }

                dispatcher.scheduleUpload(1);
                dispatcher.requestFlush();
                dispatcher.scheduleReset(StringDecoder.decode(""));

                Bundle b = new Bundle();
                b.putInt(StringDecoder.decode(""), 128);
                reporter.report(b);

                if (AppServiceClient.getFlagFor(AppStateStore.durationFlag)) {
                    foregroundTime.set(SystemClock.elapsedRealtime());
                }

                if (SamplingUtils.rollChance(2) && NetworkUtils2.isOnline(context)) {
                    dispatcher.scheduleSync();
                }

                AdReporter.report(context, config, StringDecoder.decode(""));
                ReportScheduler.reportIfDue(context, config);
            } else if (action.equals(StringDecoder.decode(""))) {
                if (AppServiceClient.getFlagFor(AppStateStore.reportFlag)
                        && AppServiceClient.getFlagFor(AppStateStore.screenFlag)) {
                    if (AppServiceClient.getFlagFor(AppStateStore.directFlag)) {
                        ReportFacade.getReporter().reportAction(StringDecoder.decode(""));
                        EventReporter3.logEvent(StringDecoder.decode(""));
                    } else {
                        ReportFacade.getReporter().getStats().current().record(67295861);
                        EventReporter3.logEvent(StringDecoder.decode(""));
                    }
                }

                if (SamplingUtils.rollChance(3) && NetworkUtils2.isOnline(context)) {
                    dispatcher.scheduleSync();
                }

                if (AppServiceClient.getFlagFor(AppStateStore.durationFlag)) {
                    long t = foregroundTime.get();
                    long time = 0;
                    if (t > 0) {
                        time = SystemClock.elapsedRealtime() - t;
                        foregroundTime.set(0);
                    } else {
                        t = screenOnTime.get();
                        if (t > 0)
                            time = SystemClock.elapsedRealtime() - t;

                        screenOnTime.set(0);
                    }

                    Bundle b = new Bundle();
                    b.putInt(StringDecoder.decode(""), 1024);
                    b.putLong(StringDecoder.decode(""), time);
                    reporter.report(b);
                }

            } else if (action.equals(StringDecoder.decode(""))) {
                if (context == null) {
                    return;
                }

                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(""));

                NetworkInfo network = null;

                if (manager != null) {
                    try {
                        network = manager.getActiveNetworkInfo();
                    } catch (Exception e) {
                    }
                    if (network != null && network.isAvailable()) {
                        dispatcher.scheduleUpload(3);
                        dispatcher.scheduleSync();
                        dispatcher.requestFlush();
                        dispatcher.scheduleRetry();
                        dispatcher.scheduleReset(StringDecoder.decode(""));
                        AdReporter.report(context, config, StringDecoder.decode(""));
                        ReportScheduler.reportIfDue(context, config);
                    }
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                if (AppStateStore.extraActionSwitch.isEnabled() && SamplingUtils.rollChance(1) && NetworkUtils2.isOnline(context)) {
                    dispatcher.scheduleSync();
                }
            }
        }
    }

    private boolean isScreenOn2(Context context) {
        final int SDK_INT = Build.VERSION.SDK_INT;

        boolean screenOn = false;
        try {
            if (SDK_INT < 20) {
                PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder
                        .decode(""));
                screenOn = powerManager.isScreenOn();
            } else {
                DisplayManager dm = (DisplayManager) context.getSystemService(StringDecoder.decode(""));
                for (Display display : dm.getDisplays()) {
                    if (display.getState() != Display.STATE_OFF) {
                        screenOn = true;
                    }
                }
            }
        } catch (Exception e) {
            return screenOn;
        }
        return screenOn;
    }
}
