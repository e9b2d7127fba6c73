package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dorvavik.reader.app.FromStart;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import bookserver.BookServer;

/** Job 27: analytics events, batched by Analytics2 and AnalyticsHandler, reach the stand-in's analytics path. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void anEventSentNowReachesTheAnalyticsPathAfterABatchTheStoreCouldNotKeep() {
        FromStart.home();
        // the launcher's click logged an AnalyticsLogger event; its batch is due after a minute, and the analytics
        // store can't keep it (its table names are hidden), so it stays in AnalyticsHandler: the analytics thread goes on
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Bundle params = new Bundle();
        params.putString("book", "b03");
        ChannelType.create("reader").builder().reportEvent(67298165, params);

        String sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            FromStart.settle(50);
            for (BookServer.Upload upload : bookServer.server().uploads("/analytics")) {
                if (upload.body.contains("\"name\":67298165")) {
                    sent = upload.body;
                }
            }
        }
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"module\":\"reader\"") && sent.contains("\\\"book\\\":\\\"b03\\\""));
    }
}
