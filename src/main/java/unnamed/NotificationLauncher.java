/*
 * Posts a high-priority notification whose tap and full-screen intent both fire the given
 * PendingIntent. On Android 8 and later it creates its own high-importance channel, named after
 * the app's label, the first time. Every call reuses one notification id, so a new call replaces
 * the previous notification instead of adding another.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationLauncher {
    public static final NotificationLauncher INSTANCE = new NotificationLauncher();

    private static final int NOTIFICATION_ID = 12;

    private NotificationLauncher() {
    }

    /** Opens the given screen through a full-screen notification, for ROMs that block starts from the background. */
    public final void showNotification(Context context, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The channel id is tied to the package, so it is the same on every call.
        String channelId = context.getPackageName() + ".launcher";
        // Channels exist only from API 26; the channel is created once, and an existing channel
        // keeps its settings.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setFullScreenIntent(intent, true);
        // The same id 12 each time replaces any earlier one; setAutoCancel removes it when tapped.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
