/*
 * Keeps one low-importance progress notification for the app under a fixed id and channel. Each
 * call replaces the notification in place with the new percentage, and a value of 100 or more
 * removes it. The Companion has no members here.
 */
package defPackage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressNotifier {
    public static final ProgressNotifier.Companion Companion = new ProgressNotifier.Companion((DefaultConstructorMarker) null);
    private static final int NOTIFICATION_ID = 1112;
    private static final String CHANNEL_ID = "progress";
    private final Context context;

    public ProgressNotifier(Context context) {
        this.context = context;
    }

    // shows the percentage handed to WorkerService, and clears it at 100
    public final void showProgress(int progress) {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service the update is dropped instead of failing.
        if (manager == null) {
            return;
        }
        // Anything at or above 100 counts as done, so 150 also cancels; no completed notification
        // is left behind.
        if (progress >= 100) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Channels exist only from API 26. The channel is created on the first update that finds
        // it missing and is named after the app label.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()))
                .setContentText(Math.max(0, progress) + "%")
                .setProgress(100, Math.max(0, progress), false)
                .setOnlyAlertOnce(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
