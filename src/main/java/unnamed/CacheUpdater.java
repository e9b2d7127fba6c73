/*
 * A mutable holder of one notification's fields: two bitmaps, an id, a source tag, a NoxInfo
 * payload, and the intents for tapping and for dismissing it.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.nox.data.NoxInfo;

public final class CacheUpdater {

    public static final class NotificationRequest {
        public Bitmap largeIcon;
        public Bitmap bigPicture;
        public long notificationId;
        public String sourceTag;
        public NoxInfo info;
        public PendingIntent contentIntent;
        public PendingIntent deleteIntent;
    }
}
