package com.torsavio.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsService;
import unnamed.ConfigManager;
import unnamed.Initializer;
import unnamed.NetworkService;
import unnamed.Refreshable;
import unnamed.SdkRegistry;
import unnamed.StorageService;

/**
 * Job 33, the SDK entry: the app's start has SdkRegistry find Entry by name, take its core and start it, and loading
 * Entry creates and starts its six services, which SdkRegistry then hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void theAppStartsTheSdkThroughItsEntry() {
        assertSame(SdkCore.getInstance(), SdkRegistry.get(SdkCore.class));
        assertSame(ConfigManager.getInstance(), SdkRegistry.get(ConfigManager.class));
        assertNotNull(SdkRegistry.get(AnalyticsService.class));
        assertNotNull(SdkRegistry.get(NetworkService.class));
        assertNotNull(SdkRegistry.get(StorageService.class));
        assertNotNull(SdkRegistry.get(Initializer.class));
        assertNotNull(SdkRegistry.get(Refreshable.class));
    }
}
