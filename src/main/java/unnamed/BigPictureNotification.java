package unnamed;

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
        view.setTextViewText(R.id.app_update_notification_title, info.q);
        view.setTextViewText(R.id.app_update_notification_content, info.k);

        Bitmap icon = loadIcon(context, info.b);
        if (icon != null) {
            view.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }

        if (this.bigPicture != null) {
            view.setImageViewBitmap(R.id.app_update_notification_large_image, this.bigPicture);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            notification = new androidx.core.app.h.d(context, StringDecoder.decode("FAcN")).a(true).a(view).a(UpdateReceiver2.getInstance().getConfig().getTypeId()).b(view).b();
        } else {
            notification = new androidx.core.app.h.d(context).a(true).a(view).a(UpdateReceiver2.getInstance().getConfig().getTypeId()).b(view).b();
        }

        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = view;
        }

        return notification;
    }
}
