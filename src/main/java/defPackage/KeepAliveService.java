package defPackage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.ServiceProviderFactory;
import unnamed.ServiceStarter;

public class KeepAliveService extends Service {
    private boolean foreground;
    private boolean started;
    private Handler handler;

    static void stopMonitor(Context ctx) {
        try {
            ctx.stopService(new Intent(ctx, ServiceProviderFactory.create().getMonitorServiceClass()));
        } catch (Exception e) {
            // ignored.
        }
    }

    private boolean startMonitor() {
        boolean rtn = InnerServiceNotifier.enterForeground(this);
        if (rtn) {
            try {
                startService(new Intent(this, ServiceProviderFactory.create().getDaemonServiceClass()));
            } catch (Exception e) {
                InnerServiceReporter.reportException(getApplication(), e);
                stopForegroundSafely();
            }
        }
        return rtn;
    }


    static boolean startMonitorWithExtras(Context ctx, Bundle extras) {
        boolean rtn = true;
        try {
            Intent intent = new Intent(ctx, ServiceProviderFactory.create().getMonitorServiceClass());
            intent.putExtras(extras);
            ctx.startService(intent);
        } catch (Exception e) {
            InnerServiceReporter.reportException(ctx, e);
            rtn = false;
        }

        return rtn;
    }

    private void stopForegroundSafely() {
        try {
            stopForeground(true);
            stopService(new Intent(this, ServiceProviderFactory.create().getDaemonServiceClass()));
        } catch (Exception e) {
            InnerServiceReporter.reportException(getApplication(), e);
        }
        InnerServiceNotifier.clearForeground(this);
    }

    private void ensureProcessAlive(Context context) {
        ServiceStarter.startAllServices(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler();
        this.started = true;

        if (Build.VERSION.SDK_INT < 18) {
            InnerServiceNotifier.clearForeground(this);
            this.foreground = false;
        } else {
            this.foreground = true;
            stopForegroundSafely();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        stopForegroundSafely();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.foreground) {
            this.foreground = false;

            if (!startMonitor()) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMonitor();
                    }
                }, 20000);
            }
        }

        ensureProcessAlive(getApplicationContext());

        if (this.started) {
            this.started = false;

            boolean second = false;
            int link = 1;
            if (intent != null) {
                link = intent.getIntExtra(StringDecoder.decode(""), -2);
                second = link == 0;
            }

            InnerServiceReporter.reportStart(getApplication(), second, link);
        }

        return START_REDELIVER_INTENT;
    }
}
