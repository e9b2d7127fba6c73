/*
 * Keeps process-wide static application info (the Application, version, package name, debug flag,
 * label and icon resource ids), filled once by init or by initFromContext, which reads the same
 * values from PackageManager. Each setup call also initializes ReaderCache and starts a background
 * thread that fills the lazily cached main-process state and channel. Other getters read the
 * stored fields, and versionCode falls back to AppInfo4 when it is not positive. processState and
 * channel are computed on first use and then reused.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;

// 应用环境信息
public class AppEnv {
    /**
     * Meta-data keys are computed once at class load; initFromContext reads the first two and
     * getChannel reads the third.
     */
    private static final String boolMetaKey = SwapNibbles.swapNibblesToString(new byte[]{});
    private static final String stringMetaKey = SwapNibbles.swapNibblesToString(new byte[]{});
    private static final String channelMetaKey = SwapNibbles.swapNibblesToString(new byte[]{});

    /**
     * 0 means not yet known, 1 the main process, 2 another process; it stays 0 when the process
     * name is empty, so the lookup is retried on the next call.
     */
    private static int processState = 0;
    private static boolean debuggable;

    private static String packageName;
    private static int versionCode;
    private static String versionName;
    private static Application application;
    private static int appNameResId;
    private static int iconResId;
    /**
     * Set to true only after all fields are assigned; later setup calls keep the first values.
     */
    private static volatile boolean initialized = false;
    private static String channel;
    private static int flags;
    private static long timestamp;
    private static NamedConfig errorHandler;

    // 初始化入口，供外部调用
    public static void init(Application app, int versionCode, String versionName, boolean debuggable, String packageName, int appNameResId, int iconResId) {
        // Values are kept only on the first initialization, but ReaderCache.init and the
        // background thread run on every call.
        setup(app, versionCode, versionName, debuggable, packageName, appNameResId, iconResId);
    }

    private static void setup(Application app, int versionCode, String versionName, boolean debuggable, String packageName, int appNameResId, int iconResId) {
        // Only the first call stores its arguments; later calls skip the assignments and still
        // fall through to the cache and thread start below.
        if (!initialized) {
            application = app;
            AppEnv.versionCode = versionCode;
            AppEnv.versionName = versionName;
            AppEnv.packageName = packageName;
            AppEnv.debuggable = debuggable;
            AppEnv.appNameResId = appNameResId;
            AppEnv.iconResId = iconResId;
            initialized = true;
        }
        // 初始化缓存模块
        ReaderCache.init();
        // 新建线程初始化渠道信息
        new Thread(new Runnable() {
            // Warms lazily computed state off the calling thread: isMainProcess fills processState
            // and getChannel fills channel, so later callers read the stored values.
            @Override
            public void run() {
                // Lowered priority keeps this startup work from competing with foreground threads.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // 判断是否为主进程
                AppEnv.isMainProcess();
                OperatorUtils.getCountryFromOperator(AppEnv.application, StringDecoder.decode(""));
                // 读取渠道号标识
                AppEnv.getChannel();
            }
        }).start();
    }

    /*
     * 判断是否为主进程的方法。过程:
     * 1. 如果processState已经被赋值，直接返回其值
     * 2. 获取进程名称
     * 3. 检查进程名称是否和包名一致
	 */
    public static boolean isMainProcess() {
        // The process name is compared with packageName, which initFromContext may have replaced
        // from meta-data; for example, with packageName "com.example" and process
        // "com.example:remote" the state becomes 2 and the result is false.
        if (0 == processState) {
            String name = ProcessInfo.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(packageName)) {
                    processState = 1;
                } else {
                    processState = 2;
                }
            }
        }
        // 返回是否为主进程的判定结果
        return 1 == processState;
    }

    /**
     * Unlike isMainProcess, nothing is cached, so the process name is fetched on every call; an
     * empty name gives false.
     */
    public static boolean isSameProcessName() {
        String name = ProcessInfo.getProcessName();
        if (!TextUtils.isEmpty(name)) {
            return name.equals(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    /*
	 * getter方法
	 */
    public static int getVersionCode() {
        // A non-positive value, such as 0 passed to init, is replaced by AppInfo4's value and
        // stored, so the lookup happens at most once after it succeeds; application must already
        // be set.
        if (versionCode <= 0) {
            versionCode = AppInfo4.getVersionCode(application);
        }
        return versionCode;
    }

    public static String getAppName() {
        String name = "";
        // Any exception is swallowed and "" is returned, for example when application is not set
        // yet or appNameResId is 0 and getString throws.
        try {
            name = getContext().getString(appNameResId);
        } catch (Exception e) {
        }
        return name;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static NamedConfig getErrorHandler() {
        return null;
    }

    /**
     * Returns the install time reported by AppInfo4 for the application.
     */
    public static long getTotalSpace() {
        return AppInfo4.getFirstInstallTime(application);
    }

    /**
     * Returns the last update time reported by AppInfo4 for the application.
     */
    public static long getFreeSpace() {
        return AppInfo4.getLastUpdateTime(application);
    }

    public static File getFilesDirectory(boolean noBackup) {
        // getFilesDirectory(false) on API 21 or later returns getNoBackupFilesDir(); true, or any
        // older API, returns getFilesDir().
        if (!noBackup && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return application.getNoBackupFilesDir();
        }
        return application.getFilesDir();
    }

    /**
     * Does nothing once initialized; otherwise it gathers version, label, icon and meta-data flags
     * from the installed package and passes them to setup.
     */
    public static void initFromContext(Context context) {
        if (!initialized) {
            try {
                Application app = (Application) context.getApplicationContext();
                // Covers a context whose getApplicationContext returns null; if neither yields an
                // Application, app stays null and the next line throws a NullPointerException,
                // which is not caught here.
                if (null == app && context instanceof Application) {
                    app = (Application) context;
                }
                String pkg = app.getPackageName();
                PackageInfo info = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_META_DATA);
                if (null != info) {
                    int vc = info.versionCode;
                    String vn = info.versionName;
                    Bundle bundle = info.applicationInfo.metaData;
                    int app_name = info.applicationInfo.labelRes;
                    int icon_resId = info.applicationInfo.icon;
                    boolean pd = false;
                    // Meta-data may override the debug flag (default false) and the package name
                    // that isMainProcess compares against.
                    if (null != bundle) {
                        if (bundle.containsKey(boolMetaKey)) {
                            pd = bundle.getBoolean(boolMetaKey, false);
                        }
                        if (bundle.containsKey(stringMetaKey)) {
                            pkg = bundle.getString(stringMetaKey, pkg);
                        }
                    }
                    setup(app, vc, vn, pd, pkg, app_name, icon_resId);
                }
            } catch (PackageManager.NameNotFoundException exp) {
            }
        }
    }

    /**
     * A cached value, including "", is returned directly; otherwise the meta-data string is read,
     * with "" when the key, the bundle or the package is missing, and then stored through
     * setChannel so the lookup is not repeated.
     */
    public static String getChannel() {
        String errorValue = channel;
        if (null == errorValue) {
            try {
                Context context = getContext();
                String packageName = context.getPackageName();
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (null != pi) {
                    Bundle bundle = pi.applicationInfo.metaData;
                    if (null != bundle) {
                        errorValue = bundle.getString(channelMetaKey, "");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (null == errorValue) {
                errorValue = "";
            }
            setChannel(errorValue);
        }
        return errorValue;
    }

    /**
     * Lets a caller override the channel; the lock on the class serializes writers with each
     * other.
     */
    public static void setChannel(String name) {
        synchronized (AppEnv.class) {
            channel = name;
        }
    }
}
