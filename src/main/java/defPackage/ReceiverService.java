package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.BaseService;

public class ReceiverService extends BaseService {
    private static final String actionPrimary = StringDecoder.decode("");
    private static final String actionSecondary = StringDecoder.decode("");
    private static class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            String expected = StringDecoder.decode("");
            if (expected.equals(action)) {
                SyncReceiver.Companion.requestSync(context);
            } else {
                expected = StringDecoder.decode("");
                if (expected.equals(action)) {
                    SyncReceiver.Companion.requestSync(context);
                }
            }

        }
    }
    private ActionReceiver receiver;
    private boolean registered;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!this.registered) {
            this.registered = true;
            receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(actionSecondary);
            filter.setPriority(Integer.MAX_VALUE);
            try {
                registerReceiver(receiver, filter);
            } catch (Exception e) {
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            try {
                unregisterReceiver(this.receiver);
                this.receiver = null;
            } catch (Exception e) {
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
