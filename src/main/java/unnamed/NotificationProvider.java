/*
 * Builds a Notification for a given NoxInfo and supplies an interval in milliseconds.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.nox.data.NoxInfo;

public interface NotificationProvider {
    Notification createNotification(Context context, NoxInfo info);

    long getIntervalMillis();
}
