/*
 * Names the BaseDeviceInfo subclass that a concrete configuration supplies through
 * getLifecycleClass.
 */
package unnamed;

public abstract class DeviceInfoConfig {
    public abstract Class<? extends BaseDeviceInfo> getLifecycleClass();
}
