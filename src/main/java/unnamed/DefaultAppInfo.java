/*
 * Implements AppInfo by reading most values from the app provider's config on every call, and the
 * mode flags and sign key from the module config. The crash module list joins three modules made
 * in the constructor, an AppInfoReporter that reads back through this object, one module per
 * configured type, and the config's extra modules. That list is built on the first getModules call
 * and then cached.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DefaultAppInfo implements AppInfo {
    private final ModuleConfig moduleConfig;
    private final AppProvider appProvider;

    private final List<CrashHandler2> baseModules;
    /**
     * Null until getModules first runs; afterwards it holds the unmodifiable list that getModules
     * returns.
     */
    private List<CrashHandler2> cachedModules;


    DefaultAppInfo(ModuleConfig moduleConfig, AppProvider appProvider) {
        this.moduleConfig = moduleConfig;
        this.appProvider = appProvider;

        // The config must already supply an Application at this point, because the three fixed
        // modules are built from it during construction.
        Application app = appProvider.getConfig().getApplication();
        baseModules = Collections.unmodifiableList(Arrays.asList(
                new FilterCrashHandler(), new ActivityTracker2(app), new ActivityNameTracker(app)));
    }

    /**
     * UNSUPPORTED throws, and buildModules catches that so the type is skipped; a type not listed
     * in the switch returns null.
     */
    private static CrashHandler2 createModule(Application application, ModuleType moduleType) {
        switch (moduleType) {
            case LOGCAT:
                return new LogcatCollector();
            case CACHE_FILE:
                return new CacheFileReporter();
            case CONFIGURATION:
                return new ConfigurationReporter(application);
            case DISPLAY_INFO:
                return new DisplayInfoCollector(application);
            case MEMORY_INFO:
                return new MemoryInfoCollector();
            case UNSUPPORTED:
                throw new IllegalArgumentException(com.dorvavik.reader.app.StringDecoder.decode(""));
            case STORAGE:
                return new StorageReporter();
            case LOG_FILE:
                return new LogFileCrashHandler(application);
            default:
                return null;
        }
    }

    /**
     * Order is kept: the base modules, then AppInfoReporter, then configured types in config
     * order, then extras. A null from createModule is still added, because only thrown errors are
     * caught.
     */
    private static List<CrashHandler2> buildModules(Application application, ModuleConfig moduleConfig, AppInfoReporter.AppInfoSource appInfoSource, List<CrashHandler2> baseModules) {
        ArrayList<CrashHandler2> modules = new ArrayList<>(baseModules);
        modules.add(new AppInfoReporter(application, appInfoSource));

        for (ModuleType moduleType : moduleConfig.getModuleTypes()) {
            try {
                CrashHandler2 module = createModule(application, moduleType);
                modules.add(module);
            } catch (Throwable t) {
                // ignored
            }
        }

        modules.addAll(moduleConfig.getExtraModules());

        return Collections.unmodifiableList(modules);
    }

    @Override
    public Application getApplication() {
        return appProvider.getConfig().getApplication();
    }

    @Override
    public String getAppName() {
        Application application = appProvider.getConfig().getApplication();
        // Resolves the application's label resource id through its Resources on each call.
        return application.getResources().getString(application.getApplicationInfo().labelRes);
    }

    @Override
    public String getProcessName() {
        return appProvider.getConfig().getProcessName();
    }

    @Override
    public String getVersion() {
        return appProvider.getConfig().getVersion();
    }

    @Override
    public String getToken() {
        return appProvider.getConfig().getToken();
    }

    @Override
    public String getStartTime() {
        // Current time in whole seconds at the moment of the call, not a stored start: 12345678 ms
        // gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public String getPackageName2() {
        return getApplication().getPackageName();
    }

    @Override
    public String getSignKey() {
        return moduleConfig.getSignKey(appProvider.getConfig().getSignature());
    }

    @Override
    public int getVersionCode() {
        return appProvider.getConfig().getVersionCode();
    }

    @Override
    public boolean isDebugMode() {
        return moduleConfig.isDebugMode();
    }

    @Override
    public boolean isTestMode() {
        return moduleConfig.isTestMode();
    }

    @Override
    public List<CrashHandler2> getModules() {
        if (cachedModules == null) {
            // Passes this as the AppInfoSource, so the reporter reads its values through these
            // getters.
            cachedModules = buildModules(getApplication(), moduleConfig, this, baseModules);
        }

        return cachedModules;
    }
}
