package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Set;

public class UpdateReceiver3 extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        UpdateReceiver3 receiver = new UpdateReceiver3();
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (StringDecoder.decode("").equals(action)) {
            Bundle extras = intent.getBundleExtra(StringDecoder.decode(""));
            if (extras == null) {
                return;
            }
            Set<String> keys = extras.keySet();
            if (keys.isEmpty()) {
                return;
            }
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                int versionCode = extras.getInt(key);
                RecordUpdater.updateVersion(context, key, versionCode, false);
            }
        }
    }

}
