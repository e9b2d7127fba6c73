package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dorvavik.reader.app.FromStart;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReaderCache;
import unnamed.SharedPrefs2;

/**
 * Job 30: the install referrer, read through the installreferrer library's client from the Play Store's referrer
 * service (bound here as Robolectric binds services), then cached and reported. The app's start calls
 * InstallReferrerFetcher.fetch from the config SDK, but its Play-services check looks up a hidden class name and
 * answers false, so the read is driven from the step behind that check, connect().
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerFetcherTest {
    private static final String STORE = "com.android.vending";

    @Test
    public void theReferrerIsReadThroughItsClientCachedAndReported() {
        Application app = RuntimeEnvironment.getApplication();
        FromStart.settle(500);
        List<String> askedFor = new ArrayList<>();
        playStoreAnswers(app, "utm_source=shelf_ad", askedFor);
        assertFalse(ReaderCache.contains(""));

        new InstallReferrerFetcher().connect(app);
        FromStart.settle(300);

        assertEquals(List.of(app.getPackageName()), askedFor);
        // cached: the referrer's marks (all under the one hidden key) end with the report count
        assertEquals(2, ReaderCache.getLong("", 0));
        // reported: the event reached the analytics channel, which keeps a flag per reporting module
        for (int waited = 0; !SharedPrefs2.getPrefs().contains("referrer") && waited < 5000; waited += 100) {
            FromStart.settle(100);
        }
        assertTrue(SharedPrefs2.getPrefs().contains("referrer"));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /** The Play Store (8.3.73 or later) with its referrer service, answering for the package that asks. */
    static void playStoreAnswers(Application app, String referrer, List<String> askedFor) {
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                askedFor.add(request.getString("package_name"));
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_seconds", 1700000060L);
                return details;
            }
        });
    }
}
