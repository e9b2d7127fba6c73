/*
 * Supplies the app's Initializer to ServiceEntry. create builds an AppInitializer whose config
 * reads the application, process, version, token, signature and version code from AppInfo3,
 * ProcessInfo and AppInfo4. start then runs it.
 */
package unnamed;

import android.app.Application;

public final class InitializerProvider implements ServiceEntry.Provider<Initializer> {

    @Override
    public Initializer create() {
        return new AppInitializer(new AppProvider() {
            @Override
            public Config getConfig() {
                // Each getConfig call makes a new, stateless AppConfig, so each getter reads its
                // source again whenever it is called.
                return new AppConfig();
            }
        });
    }

    /** Runs the initializer, which installs the crash handler. */
    @Override
    public void start(Initializer initializer) {
        initializer.init();
    }

    private static final class AppConfig implements AppProvider.Config {
        @Override
        public Application getApplication() {
            return AppInfo3.getApplication();
        }

        @Override
        public String getProcessName() {
            return ProcessInfo.getProcessName();
        }

        @Override
        public String getVersion() {
            return AppInfo3.getVersionName();
        }

        @Override
        public String getToken() {
            return AppInfo3.getDeviceKey();
        }

        @Override
        public String getSignature() {
            // The signature hash is computed from the application object each time it is asked
            // for.
            return AppInfo4.getSignatureHash(AppInfo3.getApplication());
        }

        @Override
        public int getVersionCode() {
            return AppInfo3.getVersionCode();
        }
    }
}
