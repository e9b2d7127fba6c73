package com.dorvavik.reader.app;

import unnamed.BaseDeviceInfo;
import unnamed.DeviceInfoConfig;

/** Supplies the device-info class used by the SDK. */
public final class LifecycleConfig extends DeviceInfoConfig {
    LifecycleConfig() {}

    @Override
    public Class<? extends BaseDeviceInfo> getLifecycleClass() {
        return App.ServerInfo.class;
    }
}
