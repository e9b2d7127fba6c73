package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Job 32: the device report. Its host is the analytics channel (Analytics2), whose receiver of the (hidden) screen
 * and network actions and whose status check call ReportScheduler with the channel's device info; the channel is
 * set up once a process, so the call is made here as its receiver makes it. At most every 5 minutes of uptime the
 * report marks its time, once every 2 hours, and then stops at its sample and its URL (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSchedulerTest {

    @Test
    public void theDeviceReportRunsToItsStop() {
        FromStart.settle(500);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        long before = System.currentTimeMillis();
        ReportInfoProxy deviceInfo = Analytics2.getInstance().getConfig();
        assertNotNull(deviceInfo);

        ReportScheduler.reportIfDue(RuntimeEnvironment.getApplication(), deviceInfo);
        for (int waited = 0; SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L) < before && waited < 8000; waited += 100) {
            FromStart.settle(100);
        }
        assertTrue(SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L) >= before);
    }
}
