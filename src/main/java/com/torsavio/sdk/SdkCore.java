package com.torsavio.sdk;

import unnamed.AppEnv;
import unnamed.AssetConfigProvider;
import unnamed.ChannelReporter;
import unnamed.Registry;
import unnamed.SdkConfig;
import unnamed.ServiceEntry;

/**
 * Core of the SDK: holds the configuration the app hands in and, when started,
 * sets up the app environment from it.
 */
public final class SdkCore {
    private static SdkCore instance;

    private final SdkConfig config;
    private boolean started;

    private SdkCore(SdkConfig config) {
        this.config = config;
    }

    public static synchronized SdkCore getInstance() {
        return createSingleton();
    }

    public static synchronized SdkCore create(SdkConfig config) {
        instance = new SdkCore(config);
        return instance;
    }

    public static synchronized SdkCore createSingleton() {
        if (instance == null) {
            instance = new SdkCore(null);
        }
        return instance;
    }

    public synchronized void start() {
        if (!started && config != null) {
            started = true;
            AppEnv.init(config.getApplication(), config.getVersionCode(), config.getVersionName(), config.isDebuggable(),
                    config.getPackageName(), config.getAppNameResId(), config.getIconResId());
            Registry.setProvider(new AssetConfigProvider(config.getApplication()));
            Registry.setReporter(new ChannelReporter());
        }
        ServiceEntry.startWaiting();
    }
}
