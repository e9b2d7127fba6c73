package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 31: the config SDK that the app's start brings up (SdkCore, then com.torsavio.sdk.Entry's config entry):
 * its provider answers the app's settings, and ConfigManager, set up with its config, runs its startup tasks.
 * The SDK starts once a process, as its entries are static: the checks hold whichever test class runs first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @Test
    public void theProviderAnswersASettingAndTheStartupTasksRun() {
        // every setting's key is hidden, so each one reads the asset's single line: the book server's address
        assertEquals("http://127.0.0.1:8321/", ServiceFacade.getConfig(StringDecoder.decode(""), "not set"));

        ServiceConfig config = ConfigManager.getInstance().getConfig();
        assertTrue(config instanceof DefaultServiceConfig);
        // after its 3 s delay the startup task hands the config on and refreshes the startup handlers
        for (int waited = 0; JobHelper.getConfig() == null && waited < 8000; waited += 100) {
            FromStart.settle(100);
        }
        assertSame(config, JobHelper.getConfig());
    }

    @Test
    public void aNumberSettingWhoseSharedKeyAnswersTextKeepsItsDefault() {
        // the sample percent of a delayed event: parsing the address would throw on the sender's thread
        EventSender.sendEvent(67297653, new Bundle(), true);
    }
}
