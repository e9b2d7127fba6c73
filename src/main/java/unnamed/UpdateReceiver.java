package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import bolts.Task;

public class UpdateReceiver extends BroadcastReceiver implements Runnable {

    private static int updateCount = -1;

    private UpdateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }
        Task.BACKGROUND_EXECUTOR.execute(this);
    }

    static void register() {
        if (updateCount == -1) {
            updateCount = 0;
            UpdateReceiver receiver = new UpdateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(JobHelper.ACTION_NAME);
            AppInfo3.getContext().registerReceiver(receiver, filter);
            receiver.run();
        }
    }

    @Override
    public void run() {
        String val = JobHelper.getPrefString(com.dorvavik.reader.app.StringDecoder.decode(""), "");
        String oldValue = AppInfo3.getDeviceKey();
        if (!TextUtils.isEmpty(val)) {
            if (!val.equals(oldValue)) {
                ++updateCount;
                ReaderCache.saveDeviceKey(val);
            }
        }
    }
}
