package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Set;

import bookserver.BookServer;
import unnamed.Analytics2;
import unnamed.EventService;
import unnamed.ServiceHub;

/** Job 29: the manifest's background services and receivers, each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void theStartStartsTheKeepAliveServiceWhichGoesForegroundAndStartsItsGuardWhichStopsItself() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        Intent keepAliveStart = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (KeepAliveService.class.getName().equals(started.getComponent().getClassName())) {
                keepAliveStart = started;
            }
        }
        assertNotNull(keepAliveStart);

        KeepAliveService keepAlive = Robolectric.buildService(KeepAliveService.class, keepAliveStart).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(keepAlive).getLastForegroundNotification());
        Intent guard = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundGuardService.class.getName(), guard.getComponent().getClassName());
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ForegroundGuardService guardService = Robolectric.buildService(ForegroundGuardService.class, guard).create().startCommand(0, 1).get();
        assertTrue(shadowOf(guardService).isForegroundStopped());
        assertTrue(shadowOf(guardService).isStoppedBySelf());
    }

    @Test
    public void aJobAndASyncEachBringTheKeepAliveServiceBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        drainStarted(app);

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.schedule(new JobInfo.Builder(7, new ComponentName(app, WorkJobService.class)).setMinimumLatency(60000L).build());
        assertFalse(Robolectric.buildService(WorkJobService.class).create().get().onStartJob(null));
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // the system binds the sync adapter and starts a sync (for an authority the app provides)
        IBinder binder = Robolectric.buildService(SyncService.class).create().get().onBind(new Intent());
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(binder).startSync(null, app.getPackageName(), new Account("reader", "reader"), new Bundle());
        Intent restarted = null;
        for (int i = 0; i < 100 && restarted == null; i++) {
            FromStart.settle(50);
            restarted = shadowOf(app).getNextStartedService();
        }
        assertEquals(KeepAliveService.class.getName(), restarted.getComponent().getClassName());
        boolean toActionReceiver = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            toActionReceiver |= new ComponentName(app, ActionReceiver.class).equals(sent.getComponent());
        }
        assertTrue(toActionReceiver);
    }

    @Test
    public void theBoundEventServiceSyncsTheUserIdItIsGiven() throws Exception {
        IBinder binder = Robolectric.buildService(BinderService.class).create().get().onBind(new Intent());
        EventService events = (EventService) binder.queryLocalInterface(EventService.class.getName());
        events.clearTag("reader-7");

        boolean synced = false;
        for (int i = 0; i < 100 && !synced; i++) {
            FromStart.settle(50);
            for (BookServer.Upload upload : bookServer.server().uploads("/analytics")) {
                synced |= upload.body.contains("\"user_id\":\"reader-7\"");
            }
        }
        assertTrue(synced);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCommandServiceHandsTheKeysOfItsActionToTheServiceHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        drainStarted(app);
        CommandService.Starter.startWithArgs(new String[] {"config", "referrer"});
        Intent command = shadowOf(app).getNextStartedService();
        Robolectric.buildService(CommandService.class, command).create().startCommand(0, 1);

        Field keys = ServiceHub.class.getDeclaredField("pendingKeys");
        keys.setAccessible(true);
        assertTrue(((Set<String>) keys.get(null)).contains("referrer"));
    }

    /** The hidden actions are all "", so each receiver of one takes the broadcast: Analytics2's reports the device id. */
    @Test
    public void aHiddenActionBroadcastPassesActionReceiver2AndAnalytics2sReceiverWithoutAThrow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // both register once a process (ConfigManager.init, Analytics2's setup); the JVM's first app holds them
        Constructor<?> analyticsReceiver = Class.forName("unnamed.Analytics2$ActionReceiver").getDeclaredConstructor(Analytics2.class);
        analyticsReceiver.setAccessible(true);
        app.registerReceiver((BroadcastReceiver) analyticsReceiver.newInstance(Analytics2.getInstance()), new IntentFilter(StringDecoder.decode("")));
        ActionReceiver2.register(app);
        ActionReceiver2.sendAction(app, "referrer");
        ShadowLooper.idleMainLooper();
    }

    private static void drainStarted(Application app) {
        while (shadowOf(app).getNextStartedService() != null) {
            // the start's own services
        }
    }
}
