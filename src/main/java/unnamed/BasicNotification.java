/*
 * Builds an auto-cancelling notification whose custom RemoteViews layout shows the record's title,
 * detail and an icon. On API 26 and above the builder gets a channel id; below that, the builder
 * without a channel is used. The icon comes from loadIcon, which prefers the bitmap passed in and
 * otherwise falls back to the installed app's icon.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import com.nox.data.NoxInfo;

import com.dorvavik.reader.app.StringDecoder;

public class BasicNotification implements NotificationProvider {
    private final Bitmap largeIcon;
    /**
     * Returned by getIntervalMillis; the constructor always overwrites the -2 initializer.
     */
    private long notificationId = -2L;

    public BasicNotification(long notificationId, Bitmap largeIcon) {
        this.notificationId = notificationId;
        this.largeIcon = largeIcon;
    }

    @Override
    public Notification createNotification(Context context, NoxInfo info) {
        Notification notification;
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.nox_notification);
        view.setTextViewText(R.id.app_update_notification_title, info.title);
        view.setTextViewText(R.id.app_update_notification_content, info.detail);

        Bitmap icon = loadIcon(context, info.packageName);
        // With no icon, the layout's own image stays in place.
        if (icon != null) {
            view.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // The small icon resource id comes from the shared config.
            notification = new NotificationCompat.Builder(context, StringDecoder.decode("FAcN")).setAutoCancel(true).setContent(view).setSmallIcon(AppContext3.getInstance().getConfig().getTypeId()).build();
        } else {
            notification = new NotificationCompat.Builder(context).setAutoCancel(true).setContent(view).setSmallIcon(AppContext3.getInstance().getConfig().getTypeId()).build();
        }

        return notification;
    }

    @Override
    public long getIntervalMillis() {
        return notificationId;
    }

    Bitmap loadIcon(Context context, String packageName) {
        if (this.largeIcon != null) {
            return this.largeIcon;
        }

        // Only a BitmapDrawable can be turned into a Bitmap here; any other Drawable type gives
        // null, so no icon is set.
        Drawable appIcon = AppInfoUtils.getAppIcon(context, packageName);
        if (appIcon == null || !(appIcon instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) appIcon).getBitmap();
        if (bitmap != null) {
            return bitmap;
        }

        return null;
    }
}
