/*
 * Posts a book recommendation to the status bar. Loading the class reads the channel name and
 * description from resources, gets the NotificationManager (falling back to the typed
 * getSystemService lookup if the first gives null) and registers the channel. Static fields are
 * set up before the static block runs, so createChannel already sees the manager. showNotification
 * fills a builder from a FindBookBean, picks a big-picture or big-text style by whether a bitmap
 * was given, lets attachContentIntent add a tap intent that opens RouterActivity with the book id,
 * then posts under the caller's id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.zhufeng.reader.R;
import defPackage.RouterActivity;

public class NotificationHelper3 {

    /** 日志打印的TAG */
    private final static String TAG = com.dorvavik.reader.app.StringDecoder.decode("");

    /** 推送信息安卓8.0的ID */
    private static final String CHANNEL_ID = com.dorvavik.reader.app.StringDecoder.decode("");

    /** 推送信息安卓8.0的名称 */
    private final static CharSequence CHANNEL_NAME = AppContextHolder.getResources().getString(R.string.ai);

    /** 渠道描述信息 */
    private static final String CHANNEL_DESCRIPTION = AppContextHolder.getResources().getString(R.string.ah);

    /** 通知管理器 */
    private static NotificationManager notificationManager =
            (NotificationManager) AppContextHolder.getContext().getSystemService(com.dorvavik.reader.app.StringDecoder.decode(""));

    static {
        if (notificationManager == null) notificationManager = AppContextHolder.getContext().getSystemService(NotificationManager.class);
        createChannel();
    }

    /** 绑定通知的点击事件 */
    private static void attachContentIntent(NotificationCompat.Builder builder, FindBookBean bean, int notifyId) {

        Intent intent = new Intent(AppContextHolder.getContext(), RouterActivity.class);
        // On a matching ROM the request code becomes 12 for every notification. With
        // FLAG_CANCEL_CURRENT, a newer notification then cancels the PendingIntent an older one
        // still holds if their intents match. Reassigning the parameter does not change the id the
        // caller posts under.
        if (RomPermissionUtils.isRomMatch()) {
            intent.putExtra(com.dorvavik.reader.app.StringDecoder.decode(""), bean.getBookId());
            notifyId = 0x0c;
        } else {
            // Here the request code stays the notification id, so each notification keeps its own
            // PendingIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(com.dorvavik.reader.app.StringDecoder.decode(""), bean.getBookId());
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(AppContextHolder.getContext(),
                notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT); // 通知栏的点击事件
        builder.setContentIntent(pendingIntent); // 设置通知点击事件
    }

    private static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_DESCRIPTION);
            // Lights, vibration and sound are all off for this channel.
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }
    }

    /** 显示通知栏 */
    public static void showNotification(int notifyId, FindBookBean bean,
                                        Bitmap bitmap) {

        // Any exception, including one from a null bean, is swallowed, so a failure posts nothing
        // and the caller is not told.
        try {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    AppContextHolder.getContext(), CHANNEL_ID);

            String bookName = bean.getTitle();
            String message = bean.getRecommendPhrase();
            builder.setSmallIcon(2131230917);

            Bitmap icon = BitmapFactory.decodeResource(
                    AppContextHolder.getResources(), R.drawable.i9);

            // Without a picture the notification also gets default priority, the defaults bitmask
            // and a ticker showing the title.
            if (bitmap == null) {
                builder.setPriority(0);
                builder.setDefaults(Color.WHITE);
                builder.setTicker(bookName);
            }

            builder.setContentTitle((CharSequence) bookName);
            builder.setContentText((CharSequence) message);

            builder.setColor(
                    AppContextHolder.getResources().getColor(R.color.ds));
            builder.setAutoCancel(true);

            if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(1);
            }

            if (bitmap == null) {
                builder.setStyle(new NotificationCompat.BigTextStyle());
            } else {
                // With a picture, the expanded view shows the bitmap, uses the title and message
                // as its heading and summary, and uses the decoded drawable as the large icon.
                NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                bigStyle.setBigContentTitle(bookName);
                bigStyle.setSummaryText(message);
                bigStyle.bigLargeIcon(icon);
                bigStyle.bigPicture(bitmap);
                builder.setLargeIcon(icon);
                builder.setStyle(bigStyle);
            }

            // 绑定通知的点击事件
            attachContentIntent(builder, bean, notifyId);
            notificationManager.notify(notifyId,
                    builder.build());
        } catch (Exception e) {
        }
    }
}
