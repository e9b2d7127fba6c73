/*
 * Runs the pop-up flow from app start. The started ReceiverService is built by hand, a broadcast
 * with the hidden action is sent and the main looper idled, and any activity it starts is followed
 * into an OverlayActivity. A custom shadow keeps explicit broadcasts to their own receiver class.
 * The overlay controller's state is static, so each test first removes its overlay and zeroes its
 * last-shown time; the second test repeats this mid-test to check what outlives the controller.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.zhufeng.reader.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.OverlayController;

/** Job 26: a hidden-action broadcast reaches ReceiverService's receiver, then SyncReceiver, and the pop-up opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OverlayActivityTest.ExplicitBroadcasts.class)
public class OverlayActivityTest {
    /**
     * Broadcasts as Android delivers them: an explicit one reaches its own receiver only. (Robolectric also hands it
     * to every receiver whose filter takes its action, here the hidden "" of ReceiverService's receiver too, which
     * would loop.)
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ExplicitBroadcasts extends ShadowContextImpl {
        /**
         * Receivers are matched by class name among those registered at runtime. Delivery is
         * posted to the main looper, so it runs only when the caller idles the looper, as event()
         * does.
         */
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            // A broadcast without a component is implicit and keeps Robolectric's normal delivery.
            if (intent.getComponent() == null) {
                super.sendBroadcast(intent);
                return;
            }
            for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (receiver.broadcastReceiver.getClass().getName().equals(intent.getComponent().getClassName())) {
                    new Handler(Looper.getMainLooper()).post(() -> receiver.broadcastReceiver.onReceive(receiver.context, intent));
                }
            }
        }
    }

    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    /** The controller's state is static and outlives a test in Robolectric's sandbox: start as a new process does. */
    @Before
    public void newProcess() throws Exception {
        // Removing the overlay first and then zeroing the private lastShownAt field by reflection
        // keeps a pop-up shown earlier from blocking the next one.
        OverlayController.INSTANCE.removeOverlay();
        Field lastShownAt = OverlayController.class.getDeclaredField("lastShownAt");
        lastShownAt.setAccessible(true);
        lastShownAt.setLong(OverlayController.INSTANCE, 0L);
    }

    /** The program's start, which starts ReceiverService; the service then runs as Android runs a started service. */
    private static void startFromHome() {
        FromStart.home();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the started-service queue up to ReceiverService's intent, skipping any services
        // started before it.
        Intent service = app.getNextStartedService();
        while (!ReceiverService.class.getName().equals(service.getComponent().getClassName())) {
            service = app.getNextStartedService();
        }
        Robolectric.buildService(ReceiverService.class, service).create().startCommand(0, 1);
        // With started activities cleared, event() can treat any activity it peeks at as one the
        // broadcast caused.
        app.clearNextStartedActivities();
    }

    /** The system broadcast that ReceiverService's receiver listens for (its action is hidden); null if no pop-up. */
    private static OverlayActivity event() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(StringDecoder.decode("")));
        // Idling runs the receiver that the shadow posted, and whatever that receiver posts in
        // turn.
        ShadowLooper.idleMainLooper();
        // Peeking leaves the intent queued for followApp to build the overlay from; null means the
        // broadcast opened no pop-up.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started == null) {
            return null;
        }
        OverlayActivity overlay = FromStart.followApp(OverlayActivity.class);
        // Settles 1500 ms so the overlay can load its book before the tests read it.
        FromStart.settle(1500);
        return overlay;
    }

    /**
     * The overlay has a banner layout and a small layout with separate ids, and only one is shown.
     * This returns the banner's view when it is visible and otherwise the small layout's view.
     */
    private static View shown(OverlayActivity overlay, int banner, int small) {
        View view = overlay.findViewById(banner);
        return view.isShown() ? view : overlay.findViewById(small);
    }

    @Test
    public void popUpShowsAPromotedBookWithItsNotificationAndReadNowOpensTheRouter() {
        startFromHome();
        OverlayActivity overlay = event();
        FindBookBean book = ((BookOverlayView) overlay.findViewById(R.id.read_overlay)).getMBookFind();
        assertTrue(Arrays.asList("b03", "b05", "b07", "b12", "b06").contains(book.getBookId()));
        String texts = RouteFromStart.texts(overlay.getWindow().getDecorView());
        // Passing the dump as the message shows every text on failure.
        assertTrue(texts, texts.contains("[" + book.getTitle() + "][" + book.getRecommendPhrase() + "]"));
        NotificationManager notifications = (NotificationManager) overlay.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(book.getTitle(), notification.extras.getString(Notification.EXTRA_TITLE));

        shown(overlay, R.id.tv_overlay_btn, R.id.tv_overlay_s_btn).performClick();
        // Read now must start RouterActivity with the book id under the hidden extra key, then
        // finish the overlay.
        Intent router = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), router.getComponent().getClassName());
        assertEquals(book.getBookId(), router.getStringExtra(StringDecoder.decode("")));
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void closeThenNoPopUpWithinTheIntervalAndALaterOneSkipsTheBookShown() throws Exception {
        startFromHome();
        OverlayActivity first = event();
        String shownBook = ((BookOverlayView) first.findViewById(R.id.read_overlay)).getMBookFind().getBookId();
        shown(first, R.id.iv_overlay_delete, R.id.iv_overlay_s_delete).performClick();
        // Advances the main looper by 400 ms so work the close posts with a delay runs before the
        // check.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(first.isFinishing());

        // A second event right after the close opens nothing, because the controller's last-shown
        // time still blocks it.
        assertNull(event());
        // the shown book stays blocked in the stored limits, beyond the controller's life
        newProcess();
        // With the controller reset a pop-up opens again, but not for the book shown before.
        OverlayActivity next = event();
        assertNotEquals(shownBook, ((BookOverlayView) next.findViewById(R.id.read_overlay)).getMBookFind().getBookId());
    }
}
