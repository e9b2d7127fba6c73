/*
 * An eagerly created singleton that fetches the ConfigProvider from SdkRegistry on each call,
 * without caching it.
 */
package unnamed;

public final class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public ConfigProvider getConfigProvider() {
        return SdkRegistry.get(ConfigProvider.class);
    }
}
