/*
 * Moves a service into the foreground under a fixed notification id, with an ongoing notification
 * of minimum priority, and later cancels that notification by the same id. On API 26 and above the
 * channel is created once and named by the app's label; any failure is reported through
 * InnerServiceReporter and returned as false.
 */
package defPackage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

final class InnerServiceNotifier {
    /**
     * Shared by enterForeground and clearForeground, so the cancel hits the notification posted
     * here.
     */
    private static final int NOTIFICATION_ID = 1111;
    private static final String CHANNEL_ID = "keep_alive";

    private InnerServiceNotifier() {
    }

    static boolean enterForeground(Service service) {
        try {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26; the channel is created on first use
            // and reused afterwards.
            if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getApplicationInfo().loadLabel(service.getPackageManager()), NotificationManager.IMPORTANCE_MIN));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                    .setSmallIcon(service.getApplicationInfo().icon != 0 ? service.getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setOngoing(true);
            service.startForeground(NOTIFICATION_ID, builder.build());
            return true;
        } catch (Exception e) {
            // Any exception, for example startForeground being refused, is reported and turned
            // into false instead of reaching the caller.
            InnerServiceReporter.reportException(service, e);
            return false;
        }
    }

    static void clearForeground(Service service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
