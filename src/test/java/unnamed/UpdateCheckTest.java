/*
 * Runs the app's manual update check end to end in Robolectric against the class rule's book
 * server. Each test gets the home screen through home(), which first waits for the update config
 * to be replaced, then taps the Mine tab's check row through checkForUpdate, which returns the
 * dialog now showing or null. Accepting the dialog starts the download service, which the tests
 * follow until it stops itself. They then inspect the cached APK, the notifications and the next
 * started activity. FileProvider's static root cache is cleared before each test, and the one
 * server shared by the class is restarted after the test that stops it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;

import com.dorvavik.reader.app.FromStart;
import com.zhufeng.reader.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import defPackage.ConfigProviderTest;
import defPackage.DownloadServiceHost;
import defPackage.MainTabActivity;

/** Job 15 (check for update): the Mine row's check, the update dialog, the APK download, its digest and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Before
    public void forgetTheFileRootsOfEarlierTests() throws Exception {
        // FileProvider keeps the file roots of the first Application object it served; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so reflection reads it with a null receiver; if the
        // field were renamed, every test would fail here with NoSuchFieldException before its body
        // runs.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void theMineRowFindsTheUpdateDownloadsItChecksItsDigestAndStartsTheInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes the shadow package manager report that this app may request package installs
        // before the check begins.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AlertDialog dialog = checkForUpdate(home());
        assertEquals("Reader 1.1.0 is here", shadowOf(dialog).getTitle().toString());
        assertEquals("Smoother page turning, a night-mode fix and faster chapter loading.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog starts the download; the helper returns the service's controller so
        // its foreground notification and its stop can be watched.
        ServiceController<DownloadServiceHost> service = ConfigProviderTest.followDownloadService();
        Notification progress = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Reader 1.1.0 is here", progress.extras.getString(Notification.EXTRA_TITLE));
        // The service stopping itself marks the end of the download and digest check, so the file
        // and intent asserts below are only meaningful after this wait.
        ConfigProviderTest.await(() -> shadowOf(service.get()).isStoppedBySelf());

        // The APK is saved in the cache dir under a name that carries the offered version, here
        // reader-1.1.0.apk.
        File apk = new File(app.getCacheDir(), "reader-1.1.0.apk");
        assertTrue(apk.isFile());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        // The expected URI uses the package name as its authority, so it matches only if the
        // install intent points at the same file through the same provider authority.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), apk), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anApkThatDoesNotMatchItsDigestIsDeletedAndNotInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainTabActivity home = home();
        checkForUpdate(home).dismiss();
        // The first check, whose dialog was dismissed, left the fetched update list in this JSON
        // file; rewriting it changes what the second check reads.
        File list = new File(app.getFilesDir(), "DownloadNotifier");
        // Every "md5":"<word chars>" pair becomes a fixed 32-hex value, so the digest checked
        // after the download differs from that of the served file.
        Files.writeString(list.toPath(), Files.readString(list.toPath()).replaceAll("\"md5\":\"\\w+\"", "\"md5\":\"0123456789abcdef0123456789abcdef\""));

        checkForUpdate(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServiceController<DownloadServiceHost> service = ConfigProviderTest.followDownloadService();
        ConfigProviderTest.await(() -> shadowOf(service.get()).isStoppedBySelf());

        // The completion notice is still posted on a digest mismatch; only the deleted file and
        // the missing install intent differ from the success case.
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_download_complete), done.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(new File(app.getCacheDir(), "reader-1.1.0.apk").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoNewerVersionTheCheckSaysSoWithoutADialog() {
        Application app = RuntimeEnvironment.getApplication();
        // With an installed versionCode of 2, the served update is not newer, so the check ends in
        // the no-update toast and shows no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        assertNull(checkForUpdate(home()));
        assertEquals(app.getString(R.string.app_update_manual_check_no_update_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownTheCheckFails() throws Exception {
        bookServer.stop();
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertNull(checkForUpdate(home()));
            assertEquals(app.getString(R.string.app_update_manual_check_fail_toast), ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is restarted even when an assert fails, because the class rule's single
            // server also serves the tests that run after this one.
            bookServer.start();
        }
    }

    /** The program's start, once the update SDK (set up 500 ms after the Application) follows the activities. */
    private static MainTabActivity home() {
        // The config object is captured first, so the wait below ends only once it is replaced,
        // which marks the update SDK as set up.
        AdConfig earlier = AppContext3.getInstance().getConfig();
        ConfigProviderTest.await(() -> AppContext3.getInstance().getConfig() != earlier);
        return FromStart.home();
    }

    /** Opens the Mine tab and taps its "Check for updates" row: the update dialog shown, or null. */
    private static AlertDialog checkForUpdate(MainTabActivity home) {
        ((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        home.findViewById(com.dorvavik.reader.app.R.id.ll_check_update).performClick();
        // Waiting 1500 ms lets the check's request and the dialog it opens finish before the
        // dialog is looked up.
        FromStart.settle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog from an earlier check, such as one a test dismissed, stays the latest dialog,
        // so only one that is still showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
