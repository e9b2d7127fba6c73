/*
 * Looks up a registered ModuleConfig, falling back to a default one, builds a DefaultAppInfo from
 * it and the app provider, then installs the crash handler with that info.
 */
package unnamed;

public class AppInitializer implements Initializer {
    private final AppProvider appProvider;
    public AppInitializer(AppProvider appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public void init() {
        ModuleConfig moduleConfig = SdkRegistry.get(ModuleConfig.class);
        if (moduleConfig == null) {
            moduleConfig = new DefaultModuleConfig();
        }

        AppInfo appInfo = new DefaultAppInfo(moduleConfig, appProvider);

        CrashHandler.install(appInfo);
    }
}
