/*
 * Supplies SdkCore instances to the SDK and starts its service entries as soon as the class loads.
 * The static initializer calls ServiceHolder.init, which forces ServiceHolder to load.
 * ServiceHolder's initializers then create and start six entries in a fixed order. The three get
 * methods ignore the class argument, and each one picks a different SdkCore factory method.
 */
package com.torsavio.sdk;

import unnamed.AnalyticsService;
import unnamed.AnalyticsServiceProvider;
import unnamed.ConfigManager;
import unnamed.ConfigServiceProvider;
import unnamed.Initializer;
import unnamed.InitializerProvider;
import unnamed.InstanceProvider;
import unnamed.NetworkService;
import unnamed.NetworkServiceProvider;
import unnamed.Refreshable;
import unnamed.RefreshableProvider;
import unnamed.SdkConfig;
import unnamed.ServiceEntry;
import unnamed.StorageService;
import unnamed.StorageServiceProvider;

/**
 * Entry point through which the SDK obtains its instances.
 */
public final class Entry implements InstanceProvider {

    static {
        ServiceHolder.init();
    }

    @Override
    public <T> T get(Class<? extends T> clazz) {
        // The cast is unchecked, so a caller that expects a type SdkCore does not match gets a
        // ClassCastException at its own assignment, not here.
        return (T) SdkCore.getInstance();
    }

    @Override
    public <T> T getWithConfig(Class<? extends T> clazz, SdkConfig mobunConfig) {
        return (T) SdkCore.create(mobunConfig);
    }

    @Override
    public <T> T getSingleton(Class<? extends T> clazz) {
        return (T) SdkCore.createSingleton();
    }

    /** Creates and starts the service entries when the class is loaded. */
    public static final class ServiceHolder {
        /**
         * Field initializers run before the static block, so config is created first and started
         * there before any other entry is created.
         */
        public static ServiceEntry<ConfigManager> config = ServiceEntry.of(new ConfigServiceProvider());
        public static ServiceEntry<AnalyticsService> analytics;
        public static ServiceEntry<NetworkService> network;
        public static ServiceEntry<StorageService> storage;
        public static ServiceEntry<Initializer> cache;
        public static ServiceEntry<Refreshable> logger;

        static {
            config.start();
            analytics = ServiceEntry.of(new AnalyticsServiceProvider());
            // Each entry is started right after it is created, so every later entry is created
            // only after the earlier ones have started.
            analytics.start();
            network = ServiceEntry.of(new NetworkServiceProvider());
            network.start();
            storage = ServiceEntry.of(new StorageServiceProvider());
            storage.start();
            cache = ServiceEntry.of(new InitializerProvider());
            cache.start();
            logger = ServiceEntry.of(new RefreshableProvider());
            logger.start();
        }

        /** Only triggers loading of this class. */
        public static void init() {}
    }
}
