package unnamed;

public class AppInitializer implements Initializer {
    private final AppProvider appProvider;
    private final ServiceLocator factoryProvider;

    public AppInitializer(AppProvider appProvider, ServiceLocator factoryProvider) {
        this.appProvider = appProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void init() {
        ModuleConfig moduleConfig = factoryProvider.get(ModuleConfig.class);
        if (moduleConfig == null) {
            moduleConfig = new DefaultModuleConfig();
        }

        AppInfo appInfo = new DefaultAppInfo(moduleConfig, appProvider);

        CrashHandler.install(appInfo);
    }
}
