package defPackage;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.ServiceStarter;

public class SyncService extends Service {
    private static SyncAdapter syncAdapter = null;
    private static final Object LOCK = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    private void requestSync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(100);
                Context context = getApplicationContext();
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setPackage(context.getPackageName());
                ServiceStarter.sendBroadcastSafely(context, intent, ActionReceiver.class.getName());
            }
        }).start();
    }

    private void ensureProcessAlive(Context context) {
        ServiceStarter.startAllServices(context);
    }

    class SyncAdapter extends AbstractThreadedSyncAdapter {
        SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            requestSync();

            if (AccountSyncHelper.isSyncEnabled(getContext())) {
                ensureProcessAlive(getContext());
            }
        }
    }
}
