package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class ForegroundGuardService extends Service {

    private Handler handler;
    private boolean initialized;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        initialized = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        InnerServiceNotifier.clearForeground(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (initialized) {
            initialized = false;

            if (InnerServiceNotifier.enterForeground(ForegroundGuardService.this)) {
                stopForeground(true);
                stopSelf();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InnerServiceNotifier.enterForeground(ForegroundGuardService.this);
                        stopForeground(true);
                        stopSelf();
                    }
                }, 20000);
            }
        }

        return START_NOT_STICKY;
    }
}
