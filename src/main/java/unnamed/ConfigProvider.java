/*
 * Abstract source of typed config lookups, each with a caller-given default, plus device identity,
 * a version, a debug flag and a tag, all supplied by subclasses.
 */
package unnamed;

public abstract class ConfigProvider {
    public abstract long getLong(String key, long defaultValue);

    public abstract int getInt(String key, int defaultValue);

    public abstract String getString(String key, String defaultValue);

    public abstract String getTag();

    public abstract String getDeviceId();

    public abstract String getDeviceModel();

    public abstract String getDeviceBrand();

    public abstract int getVersion();

    public abstract boolean isDebug();
}
