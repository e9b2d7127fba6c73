/*
 * Supplies the shared ConfigManager to ServiceEntry and starts it, running init with a
 * DefaultServiceConfig before start.
 */
package unnamed;

public final class ConfigServiceProvider implements ServiceEntry.Provider<ConfigManager> {

    @Override
    public ConfigManager create() {
        return ConfigManager.getInstance();
    }

    @Override
    public void start(ConfigManager service) {
        service.init(new DefaultServiceConfig());
        service.start();
    }
}
