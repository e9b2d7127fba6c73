package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dorvavik.reader.app.FromStart;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bookserver.BookServer;
import defPackage.HeraCrashService;

/** Job 28: an uncaught exception is collected into a crash report file that HeraCrashService uploads. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void anUncaughtExceptionBecomesAReportThatTheCrashServiceUploads() throws Exception {
        Application app = onThisApp();
        FromStart.quiet(); // the app's start writes times under the shared hidden key too: let it finish first
        // the last crash a minute ago, so this one is no repeat (the start's own time shares its hidden key)
        PrefsHelper.saveLaunchTime((Context) crashHandler("context"), System.currentTimeMillis() - 60000L);
        int before = bookServer.server().uploads("/crash").size();

        new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }).start();
        Intent crash = awaitStarted(app);
        Robolectric.buildService(HeraCrashService.class, crash).create().startCommand(0, 1);
        await(() -> bookServer.server().uploads("/crash").size() == before + 1);

        BookServer.Upload upload = bookServer.server().uploads("/crash").get(before);
        assertTrue(upload.body.startsWith("PK"));
        assertTrue(upload.query, upload.query.contains("version=" + AppInfo3.getVersionCode()));
        await(() -> reports(app).isEmpty());
    }

    @Test
    public void aReportTheServerDidNotTakeOutlastsTheFirstRunCleanupAndThePendingCheckSendsIt() throws Exception {
        Application app = onThisApp();
        ShadowLooper.idleMainLooper();
        bookServer.stop();
        CrashHandler.reportException(new IllegalStateException("caught and reported"));
        Robolectric.buildService(HeraCrashService.class, awaitStarted(app)).create().startCommand(0, 1);
        await(() -> reports(app).size() == 1);
        CacheCleaner.clearAllCaches(app); // as the crash handler does 30 s after a first start
        assertEquals(1, reports(app).size());

        bookServer.start();
        new UploadScheduler(app, (AppInfo) crashHandler("config")).checkPending();
        Robolectric.buildService(HeraCrashService.class, awaitStarted(app)).create().startCommand(0, 2);
        await(() -> reports(app).isEmpty());
        assertEquals(1, bookServer.server().uploads("/crash").size());
    }

    /** A field of the installed crash handler, which stays with the first app that this test JVM started. */
    private static Object crashHandler(String name) throws Exception {
        Field field = CrashHandler.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(CrashHandler.instance);
    }

    /**
     * Hands the installed crash handler this test's app, as a new process would install it: it stays with the first
     * app of its Robolectric sandbox. The JVM's default handler may be the one that another sandbox (another test
     * configuration) installed last: in a process there is one, so this sandbox's handler is made the default again.
     */
    private static Application onThisApp() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
        Application app = RuntimeEnvironment.getApplication();
        Field field = CrashHandler.class.getDeclaredField("context");
        field.setAccessible(true);
        field.set(CrashHandler.instance, app);
        return app;
    }

    /** The crash report files: those of the report folder named by a time. */
    private static List<File> reports(Application app) {
        List<File> reports = new ArrayList<>();
        for (File file : CrashFileManager.listCrashFiles(app)) {
            if (CrashFileManager.parseTimestamp(file.getName()) > 0) {
                reports.add(file);
            }
        }
        return reports;
    }

    private static Intent awaitStarted(Application app) {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null && HeraCrashService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            if (intent == null) {
                FromStart.settle(50);
            }
        }
        throw new AssertionError("HeraCrashService was not started");
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            FromStart.settle(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
