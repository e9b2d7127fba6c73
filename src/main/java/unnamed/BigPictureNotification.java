/*
 * Adds a large picture to the basic notification through a second layout that also holds the
 * title, detail and icon. One RemoteViews serves as both the collapsed and the expanded content,
 * and the icon lookup comes from the inherited loadIcon.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.nox.data.NoxInfo;

import com.dorvavik.reader.app.StringDecoder;

public class BigPictureNotification extends BasicNotification {
    private final Bitmap bigPicture;

    public BigPictureNotification(long notificationId, Bitmap largeIcon, Bitmap bitmap) {
        super(notificationId, largeIcon);
        this.bigPicture = bitmap;
    }

    @Override
    public Notification createNotification(Context context, NoxInfo info) {
        Notification notification;
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.nox_notification_big_picture);
        view.setTextViewText(R.id.app_update_notification_title, info.title);
        view.setTextViewText(R.id.app_update_notification_content, info.detail);

        Bitmap icon = loadIcon(context, info.packageName);
        if (icon != null) {
            view.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }

        // A null picture leaves the layout's default in the large image view.
        if (this.bigPicture != null) {
            view.setImageViewBitmap(R.id.app_update_notification_large_image, this.bigPicture);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            notification = new NotificationCompat.Builder(context, StringDecoder.decode("FAcN")).setAutoCancel(true).setContent(view).setSmallIcon(AppContext3.getInstance().getConfig().getTypeId()).setCustomBigContentView(view).build();
        } else {
            notification = new NotificationCompat.Builder(context).setAutoCancel(true).setContent(view).setSmallIcon(AppContext3.getInstance().getConfig().getTypeId()).setCustomBigContentView(view).build();
        }

        // The Notification field exists from API 16; this assigns it the same view already given
        // to setCustomBigContentView.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = view;
        }

        return notification;
    }
}
