/*
 * Cancels a posted notification by id through the NotificationManager system service, whose
 * service name comes from StringDecoder. It returns false instead of throwing when the service
 * can't be obtained.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

public class NotificationHelper {

    private static final String notificationKey = StringDecoder.decode("");

    /**
     * 将系统的指定的通知删除
     *
     * @param context        应用的上下文
     * @param notificationId 要通知栏消息的id
     */
    public static boolean cancelNotification(Context context,
                                             int notificationId) {
        NotificationManager notificationManager = null;
        try {
            //获取通知管理服务
            notificationManager =
                    (NotificationManager) context.getSystemService(
                            StringDecoder.decode(""));
        } catch (Exception e) {// 获取失败时忽略，返回false
        }
        // True only means cancel was called; it does not tell whether a notification with that id
        // was showing.
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            return true;
        }
        return false;
    }
}
