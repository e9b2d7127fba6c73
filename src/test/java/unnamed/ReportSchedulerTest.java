package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import bookserver.BookServer;

/**
 * Job 32: the device report. Its host is the analytics channel (Analytics2), whose receiver of the (hidden) screen
 * and network actions and whose status check call ReportScheduler with the channel's device info; the channel is
 * set up once a process, so the call is made here as its receiver makes it. At most every 5 minutes of uptime the
 * report marks its time, once every 2 hours, and a device within the sample sends it to the URL setting (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSchedulerTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    /** The sample bucket is kept for the process: each test starts from the secure setting it finds. */
    @After
    public void forgetTheBucket() throws Exception {
        Field buckets = RolloutBucket.class.getDeclaredField("bucketCache");
        buckets.setAccessible(true);
        ((Map<?, ?>) buckets.get(null)).clear();
    }

    @Test
    public void aDeviceWithinTheSampleSendsItsReportToTheServer() throws Exception {
        FromStart.settle(500);
        // the (hidden) secure setting the bucket is hashed from, one that falls in the sample's last tenth
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), StringDecoder.decode(""), "a1b2c3d4e5f60002");
        forgetTheBucket();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        long before = System.currentTimeMillis();
        ReportInfoProxy deviceInfo = Analytics2.getInstance().getConfig();
        assertNotNull(deviceInfo);

        ReportScheduler.reportIfDue(RuntimeEnvironment.getApplication(), deviceInfo);
        DiscoveryFragmentTest.until("the device report", () -> !bookServer.server().uploads("/").isEmpty());
        List<BookServer.Upload> reports = bookServer.server().uploads("/");
        assertTrue(SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L) >= before);
        // its fields all go under the one hidden name, so the last one put, the SDK level, is the one that arrives
        assertEquals(1, reports.size());
        assertEquals("=" + Build.VERSION.SDK_INT, reports.get(0).query);
    }
}
