/*
 * Posts update notifications once the config approves a request. On API 26 and above it first
 * makes sure the channel exists. It takes a NotificationProvider from the config, or builds a
 * basic or big-picture one, reports the event, and posts the notification under the next id from a
 * rotating pool. cancelAll clears every id in the pool.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.nox.data.NoxInfo;

import com.dorvavik.reader.app.StringDecoder;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * The pool holds one entry, so every notification reuses id 1110 and replaces the one before
     * it.
     */
    private static final int[] notificationIds = new int[]{1110};
    // Ids are handed out round-robin
    private static final LinkedList<Integer> idQueue = new LinkedList<Integer>();

    static {
        for (int id : notificationIds) {
            idQueue.addLast(id);
        }
    }

    /**
     * Takes the head of the queue and moves it to the tail; with ids {A, B}, three calls would
     * return A, B, A. The queue stays filled because every polled id is added back.
     */
    static int nextId() {
        if (idQueue.isEmpty()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        int next = idQueue.poll();
        idQueue.addLast(next);
        return next;
    }

    public static boolean show(Context context, CacheUpdater.NotificationRequest request) {
        if (!AppContext3.getInstance().getConfig().shouldHandle(context, request)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager service = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            // The channel is created only when it is missing, so later calls skip creation. An
            // importance of 4 equals NotificationManager.IMPORTANCE_HIGH.
            if (service != null && service.getNotificationChannel(StringDecoder.decode("")) == null) {
                service.createNotificationChannel(new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), 4));
            }
        }

        NotificationProvider provider = AppContext3.getInstance().getConfig().createNotification(request);
        if (provider == null) {
            // The request's notificationId is passed on and later comes back from the provider's
            // getIntervalMillis for the event.
            provider = createNotification(context, request.largeIcon, request.bigPicture, request.notificationId);
        }

        EventSender.sendEvent(67305333, BundleFactory.createBundle(provider.getIntervalMillis(),
                request.sourceTag, StringDecoder.decode("")), true);
        Notification notification = provider.createNotification(context, request.info);
        // The request's intents are set on the built notification and override any the provider
        // set.
        notification.contentIntent = request.contentIntent;
        notification.deleteIntent = request.deleteIntent;

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        int id = nextId();
        manager.cancel(id);
        manager.notify(id, notification);

        InstallCallbacks handler = AppContext3.getInstance().getConfig().getEventHandler();
        if (handler != null) {
            handler.onNotificationShow();
        }

        return true;
    }

    public static void cancelAll(Context context, NoxInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // Cancels each id in the pool, whichever record posted it.
        for (int id : idQueue) {
            manager.cancel(id);
        }
    }

    private static NotificationProvider createNotification(Context context, Bitmap largeIcon, Bitmap bigPicture, long notificationId) {
        // Without a big picture, the fallback is the basic layout.
        if (bigPicture == null) {
            return new BasicNotification(notificationId, largeIcon);
        }
        return new BigPictureNotification(notificationId, largeIcon, bigPicture);
    }
}
