/*
 * Sets up each process at launch. attachBaseContext stores the instance, registers the device-info
 * and channel configs, starts the SDK core, and then passes the context to each hook in observers.
 * onCreate records the context and the process name. Unless ErrorLogger.shouldReport matches that
 * process, it then runs hook init and logging, initSdks (whose work depends on the process name)
 * and initServices. initServices registers the key configs, starts the SDK core again, installs a
 * callback that fills bundles with reader settings, and schedules Sdk.init on the UI thread after
 * a delay.
 */
package com.dorvavik.reader.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torsavio.sdk.SdkCore;
import com.zhufeng.reader.R;

import defPackage.DragDirection;
import defPackage.PageStyle;

import java.util.ArrayList;
import java.util.Iterator;

import bolts.Continuation;
import bolts.Task;

import unnamed.AppContextHolder;
import unnamed.AppHook;
import unnamed.AppStateStore;
import unnamed.ApplicationHelper;
import unnamed.BaseChannelConfig;
import unnamed.BaseDeviceInfo;
import unnamed.BookShelfRepository;
import unnamed.ChannelType;
import unnamed.BuildConfig;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.ProcessInfo;
import unnamed.ReaderLayoutHelper;
import unnamed.ReaderSettings3;
import unnamed.RealmHolder;
import unnamed.RouteRegistry;
import unnamed.Sdk;
import unnamed.SdkConfig;
import unnamed.SdkRegistry;
import unnamed.ServiceLauncher;
import unnamed.ServiceStarter;

/**
 * Application entry point that registers the SDK modules and app hooks and runs
 * the per-process initialization.
 */
public final class App extends Application {

    /**
     * The application instance, set in {@link #attachBaseContext(Context)}.
     */
    public static Application application;
    /**
     * Assigned only in onCreate, so getAppContext and requireContext return null before then, even
     * though application is already set in attachBaseContext.
     */
    private static Context appContext;

    /**
     * Decoded once, when the class is loaded.
     */
    public static final String baseUrl = StringDecoder.decode("");

    /**
     * Accessor object backed by {@link #getAppContext()}.
     */
    public static final Companion Companion = new Companion();
    private static boolean debugMode = BuildConfig.DEBUG;
    /**
     * Name of the running process, read from ProcessInfo in onCreate. initSdks compares it with
     * the package name, and hooks receive it through logEvent and checkPackage.
     */
    private String processName;

    /**
     * App-level listeners that receive bootstrapping callbacks.
     */
    private ArrayList<AppHook> observers = new ArrayList<>();

    /** Returns the application context set in {@link #onCreate()}. */
    public static final Context getAppContext() {
        return App.appContext;
    }

    /** Runs {@link #initCrashReporter()} on the given instance. */
    public static final void startInit(App app) {
        app.initCrashReporter();
    }

    /** Runs {@link #putAppInfo(Bundle)} on the given instance. */
    public static final void putAppInfoStatic(App app, Bundle bundle) {
        // Bridge that lets the bundle callback in initServices reach the private putAppInfo.
        app.putAppInfo(bundle);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Every preferences lookup through this Application returns a new SharedKeyPreferences
        // that wraps the instance obtained from the superclass.
        return new SharedKeyPreferences(super.getSharedPreferences(name, mode));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
        // This is the only hook this class adds to observers, and it is added before the loops
        // below and in onCreate go through the list.
        this.observers.add(new ApplicationHelper(application));
        RouteRegistry.companion.init(application);
        // Both configs are registered before the SdkCore instance is requested and started a few
        // lines down, so they are already in the registry when it starts.
        SdkRegistry.register(new LifecycleConfig());
        BaseChannelConfig channelConfig = new ChannelConfig();
        channelConfig.setCrashHandler(new CrashHandler());
        SdkRegistry.register(channelConfig);
        // The configuration passes the same drawable resource that ReaderConfig.getTypeId returns,
        // along with decoded strings and fixed flags.
        SdkRegistry.get(SdkCore.class, new SdkConfig(application, 1, StringDecoder.decode(""), false, StringDecoder.decode(""), "", R.drawable.i9, R.string.ag)).start();
        Iterator hookIterator = this.observers.iterator();

        // Hooks receive attachContext in list order. onCreate has not run yet at this point, so
        // appContext is still null.
        while(hookIterator.hasNext()) {
            AppHook it = (AppHook)hookIterator.next();
            it.attachContext(application);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From this point on, getAppContext, requireContext and Companion.getContext return the
        // application.
        appContext = application;
        ServiceLauncher.companion.sendAction(application, "");
        AppContextHolder.init(application);
        String name = ProcessInfo.getProcessName();
        this.processName = name;
        String currentProcess = this.processName;

        // Initialization is skipped entirely for processes matched here.
        if(!ErrorLogger.shouldReport(currentProcess)) {
            Iterator hookIterator = this.observers.iterator();

            while(hookIterator.hasNext()) {
                AppHook it = (AppHook)hookIterator.next();
                it.init();
                String process = this.processName;
                // Each hook runs init and then logEvent with the process name before the next hook
                // starts, and all of this happens before initSdks and initServices.
                it.logEvent(process);
            }

            // initSdks calls equals on processName, so it has to run after processName is assigned
            // above.
            this.initSdks();
            this.initServices();
        }
    }

    private final void initCrashReporter() {
        // Reached through startInit from the delayed task in initServices, not directly at launch.
        Sdk.init(application, new ReaderConfig());
    }

    private final void initServices() {
        boolean enabled = false;
        // Clears the default option before the key configs are registered and the SDK core is
        // started again.
        ChannelType.setOption(AppStateStore.DEFAULT_OPTION, enabled);
        SdkRegistry.register(new ClientKeys());
        SdkRegistry.register(new ServerKeys());
        // Started after ClientKeys and ServerKeys are registered, so both are in the registry at
        // that point.
        SdkRegistry.get(SdkCore.class).start();
        ChannelType.setBundleCallback(new ChannelType.BundleCallback() {
            @Override
            public void onFillBundle(Bundle bundle) {
                // A null bundle is ignored, and any exception thrown while filling it is
                // swallowed, so the caller never sees a failure and may receive a partly filled
                // bundle.
                if (bundle != null) {
                    try {
                        putAppInfoStatic(App.this, bundle);
                    } catch (Exception e) {}
                }
            }
        });
        // Runs initCrashReporter after a 500 ms delay.
        Task.delay(500L).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) {
                return this.runDelayed(task);
            }

            public final Void runDelayed(Task<Void> task) {
                // The continuation runs on Task.UI_THREAD_EXECUTOR, so Sdk.init happens on the
                // main thread, after initServices has already returned.
                startInit(App.this);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Writes four values under decoded keys: font size and brightness as ints, then a page-style
     * label and a theme label as strings. Nothing is written when ReaderSettings3.getInstance
     * returns null.
     */
    private final void putAppInfo(Bundle bundle) {
        ReaderSettings3 settings = ReaderSettings3.getInstance();
        if(settings != null) {
            bundle.putInt(StringDecoder.decode(""), settings.getFontSize());
            bundle.putInt(StringDecoder.decode(""), settings.getBrightness());
            DragDirection theme = settings.getTheme();
            PageStyle pageStyle = settings.getPageStyle();
            String pageStyleName;
            // Night mode takes priority over the page style. For example, with night mode on and
            // style WHITE, the night label is chosen and the WHITE case never runs.
            if(settings.isNightMode()) {
                pageStyleName = StringDecoder.decode("");
            } else if(pageStyle != null) {
                switch(pageStyle) {
                    case WHITE:
                        pageStyleName = StringDecoder.decode("");
                        break;
                    case YELLOW:
                        pageStyleName = StringDecoder.decode("");
                        break;
                    case GREEN:
                        pageStyleName = StringDecoder.decode("");
                        break;
                    case DARK:
                    // DARK and NIGHT share one label. A null style skips the switch and takes the
                    // else branch, and values not listed take the default label.
                    case NIGHT:
                        pageStyleName = StringDecoder.decode("");
                        break;
                    default:
                        pageStyleName = StringDecoder.decode("");
                }
            } else {
                pageStyleName = StringDecoder.decode("");
            }

            // The label comes from the DragDirection that getTheme returns, and a null theme gets
            // its own fallback label.
            String themeName;
            if(theme != null) {
                switch(theme) {
                    case DEFAULT:
                        themeName = StringDecoder.decode("");
                        break;
                    case COVER:
                        themeName = StringDecoder.decode("");
                        break;
                    case SLIDE:
                        themeName = StringDecoder.decode("");
                        break;
                    case SCROLL:
                        themeName = StringDecoder.decode("");
                        break;
                    default:
                        themeName = StringDecoder.decode("");
                }
            } else {
                themeName = StringDecoder.decode("");
            }

            // The strings are written only after both labels are resolved. The two ints are
            // already in the bundle, even if a later step throws.
            bundle.putString(StringDecoder.decode(""), pageStyleName);
            bundle.putString(StringDecoder.decode(""), themeName);
        }

    }

    private final void initSdks() {
        String current = this.processName;

        // A process named as the package name plus a decoded suffix gets analytics and the
        // main-process service. A process named exactly as the package gets analytics only. Any
        // other process gets neither, but still reaches the hook loop and the helpers below.
        if(current.equals(application.getPackageName() + StringDecoder.decode(""))) {
            this.initAnalytics();
            this.initMainProcess();
        } else {
            if(current.equals(application.getPackageName())) {
                this.initAnalytics();
            }
        }

        Iterator hookIterator = this.observers.iterator();

        while(hookIterator.hasNext()) {
            AppHook it = (AppHook)hookIterator.next();
            String process = this.processName;
            it.checkPackage(process);
        }

        // Runs in every process that reaches initSdks, whichever branch matched above.
        BookShelfRepository.Companion.getInstance().setContext(application);
        ReaderLayoutHelper.Companion.getInstance().initSizes(application);
    }

    private final void initAnalytics() {
        RealmHolder.RealmInitializer realmHolder = RealmHolder.INSTANCE;
        Application app = application;
        // Passes null as the second argument.
        realmHolder.initRealm(app, null);
        boolean debug = BuildConfig.DEBUG;
    }

    private final void initMainProcess() {
        // Starts PreferenceStore through ServiceStarter with the application as context.
        ServiceStarter.start(application, PreferenceStore.class);
    }

    public static final Context requireContext() {
        return appContext;
    }

    /**
     * Device-info class that LifecycleConfig supplies to the SDK; both values it returns are
     * decoded strings.
     */
    public static final class ServerInfo extends BaseDeviceInfo {
        @Override
        public String getSdkVersion() {
            return StringDecoder.decode("");
        }

        @Override
        public String getAppName() {
            return StringDecoder.decode("");
        }
    }

    /**
     * The private constructor makes the Companion field the only instance. getContext forwards to
     * getAppContext, so it returns null before onCreate.
     */
    public static final class Companion {
        public final Context getContext() {
            return App.getAppContext();
        }

        private Companion() {
        }
    }
}
