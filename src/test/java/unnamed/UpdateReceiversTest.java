package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Job 29: UpdateReceiver3 (manifest) keeps the install records it is sent; UpdateReceiver takes the device key of a config change. */
@RunWith(RobolectricTestRunner.class)
public class UpdateReceiversTest {

    @Test
    public void updateReceiver3KeepsTheVersionOfEachPackageItIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle versions = new Bundle();
        versions.putInt("com.example.other", 12);
        app.sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), versions)
                .setComponent(new ComponentName(app, UpdateReceiver3.class)));
        ShadowLooper.idleMainLooper();

        // a record's signature is a digest whose algorithm name is hidden, so it is null
        assertFalse(InstallRecordStore.getInstance(app).isNewRecord(InstallRecordStore.create("com.example.other", null, 12)));
    }

    @Test
    public void updateReceiverTakesTheDeviceKeyOfAConfigChange() throws Exception {
        // it registers once a process (ConfigManager.start) on the SDK's context, the app the test JVM started first
        Context sdk = AppInfo3.getContext();
        Field registered = UpdateReceiver.class.getDeclaredField("updateCount");
        registered.setAccessible(true);
        registered.setInt(null, -1);
        UpdateReceiver.register();

        sdk.getSharedPreferences(ConfigSyncTask.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(""), "device-7").commit();
        sdk.sendBroadcast(new Intent(JobHelper.ACTION_NAME).setPackage(sdk.getPackageName()));
        for (int i = 0; i < 100 && !"device-7".equals(AppInfo3.getDeviceKey()); i++) {
            FromStart.settle(50);
        }
        assertEquals("device-7", AppInfo3.getDeviceKey());
    }
}
