/*
 * Checks the download manager's network and notification modes under Robolectric. Two requests for
 * the same APK are enqueued from the class-wide book server. The test then starts the download
 * service by hand from the intent that enqueuing queued, and polls each download's status through
 * the manager's query cursor. Next it makes Wi-Fi the active network and broadcasts the change,
 * which must start the service again before the waiting download completes.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dorvavik.reader.app.FromStart;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;


/** The download manager behind the update download (job 15): its Wi-Fi-only and notification modes. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void aWifiOnlyDownloadWaitsForWifiAndAHiddenOneShowsNoNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigProvider manager = ConfigProvider.get(app);
        String dir = app.getCacheDir().getPath();
        Uri apk = Uri.parse(bookServer.server().url() + "apk/reader-1.1.0.apk");
        // With network mode 2 this request waits while Wi-Fi is not active. Its notification is
        // looked up later under the download id cast to int.
        long wifiOnly = manager.enqueue(new ConfigProvider.Request(apk).setDestination(dir, "wifi.apk")
                .setNetworkMode(2).setNotificationMode(2).setTitle("On Wi-Fi"));
        // Notification mode -1 posts nothing, which is why exactly one notification is expected
        // below.
        long hidden = manager.enqueue(new ConfigProvider.Request(apk).setDestination(dir, "hidden.apk")
                .setNetworkMode(1).setNotificationMode(-1).setTitle("Hidden"));
        ServiceController<DownloadServiceHost> service = followDownloadService();
        // Clearing the queue means the check after the connectivity broadcast sees only a start
        // that the broadcast caused.
        shadowOf(app).clearStartedServices();

        await(() -> status(manager, hidden) == 8);
        assertTrue(new File(dir, "hidden.apk").isFile());
        // Status 4 and no file: the Wi-Fi-only request is held back while the other one already
        // finished.
        assertEquals(4, status(manager, wifiOnly));
        assertFalse(new File(dir, "wifi.apk").exists());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(app.getString(R.string.notification_need_wifi_for_size),
                shadowOf(notifications).getNotification((int) wifiOnly).extras.getString(Notification.EXTRA_TEXT));

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        FromStart.settle(50);
        assertNotNull(shadowOf(app).getNextStartedService());
        // Delivers the new start to the service that already exists, as start id 2.
        service.startCommand(0, 2);

        await(() -> status(manager, wifiOnly) == 8);
        assertTrue(new File(dir, "wifi.apk").isFile());
        // The service stops itself only after the second download is done.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(app.getString(R.string.notification_download_complete),
                shadowOf(notifications).getNotification((int) wifiOnly).extras.getString(Notification.EXTRA_TEXT));
    }

    private static int status(ConfigProvider manager, long id) {
        // Returns -1 when no row matches the id; try-with-resources closes the cursor on every
        // path.
        try (Cursor row = manager.query(new ConfigProvider.Query().setId(id))) {
            return row.moveToFirst() ? row.getInt(row.getColumnIndexOrThrow("status")) : -1;
        }
    }

    /** Builds and starts the download service that the app started last, as the system would. */
    public static ServiceController<DownloadServiceHost> followDownloadService() {
        // Settles so enqueue's start request is queued, then consumes started-service intents,
        // dropping other services, until one names DownloadServiceHost; an empty queue fails the
        // assert.
        FromStart.settle(100);
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !DownloadServiceHost.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("the download service was not started", started);
        return Robolectric.buildService(DownloadServiceHost.class, started).create().startCommand(0, 1);
    }

    /** Waits up to ten seconds for background work to meet the condition. */
    public static void await(BooleanSupplier condition) {
        // Each pass settles 50 ms, and the throw comes once waited passes 10000, so the condition
        // gets 201 settles (10 050 ms) before timing out.
        for (int waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > 10000) {
                throw new AssertionError("timed out");
            }
            FromStart.settle(50);
        }
        // A last 100 ms settle lets work queued right after the condition flips run before the
        // caller asserts.
        FromStart.settle(100);
    }
}
