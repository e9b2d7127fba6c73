/*
 * Supplies the device and app details required by DeviceInfo, reading them from Android Build
 * fields and app-wide helpers, and leaves the SDK version and app name to subclasses. Each getter
 * reads its source every time it is called and keeps no state of its own.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public abstract class BaseDeviceInfo implements DeviceInfo {

    @Override
    public abstract String getSdkVersion();

    @Override
    public abstract String getAppName();

    @Override
    public int getChannelType() {
        // Returns the ordinal of the DEFAULT source type, so reordering that enum changes the
        // number this method reports.
        return TrackerFactory.SourceType.DEFAULT.ordinal();
    }

    @Override
    public List<String> getAbis() {
        // Arrays.asList wraps SUPPORTED_ABIS in a fixed-size list, so trying to add or remove
        // elements throws UnsupportedOperationException.
        return Arrays.asList(Build.SUPPORTED_ABIS);
    }

    @Override
    public String getDeviceId() {
        return ReaderCache.getDeviceId();
    }

    @Override
    public String getImei() {
        return ReaderCache.getUniqueId();
    }

    @Override
    public boolean isEmulator() {
        return DeviceEnvironmentChecker.isEmulator(AppEnv.getContext());
    }

    @Override
    public boolean isDebugBuild() {
        return AppEnv.isDebuggable();
    }

    @Override
    public int getVersionCode() {
        return AppEnv.getVersionCode();
    }

    @Override
    public String getChannel() {
        return AppEnv.getChannel();
    }

    @Override
    public String getRegion() {
        return AppConfig.getRegion(AppEnv.getContext());
    }

    @Override
    public String getSuffix() {
        return AppConfig.getPlatform(AppEnv.getContext());
    }

    @Override
    public String getSerial() {
        return Build.SERIAL;
    }
}
