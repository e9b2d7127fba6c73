/*
 * Turns a batch of download records into system notifications for a service. update2 runs
 * notifyActive, which posts or refreshes an ongoing progress notification for each in-progress
 * record, and then notifyCompleted, which shows a result notification for finished records or asks
 * the host to drop failed ones. Each notification is posted under the record id cast to int, so a
 * later update for the same record replaces the earlier one. activeId remembers the one download
 * whose notification holds the service in the foreground, and clearForeground or showResult
 * release it. When the task factory returns a builder, that builder is used and the built-in
 * layout is skipped.
 */
package defPackage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.core.app.NotificationCompat;

import com.common.DownloadInfo;
import com.dorvavik.reader.app.StringDecoder;

import unnamed.JobServices;

class DownloadNotifier2 {

    private Service service;
    Context context;
    DownloadServiceHost downloadManager;
    DownloadTaskFactory builderFactory;
    private NotificationChannel channel;
    /**
     * Id of the download whose notification was last passed to startForeground, or -1 for none.
     * notifyActive, showResult and clearForeground share it, so only one record owns the
     * foreground slot at a time.
     */
    private long activeId = -1L;
    private NotificationManager notificationManager;
    /**
     * May be null. When it is set, its action, mode, notificationId and channelId fields decide
     * whether tap intents are attached, which intent action is used and whether the foreground
     * path is taken.
     */
    ConfigProvider.NotificationOptions options;

    DownloadNotifier2(Service service, DownloadServiceHost downloadSerivce, ConfigProvider.NotificationOptions notificationOptions) {
        // The factory comes from the config provider for this service, so a factory registered
        // there takes over from the default builders below.
        this.builderFactory = ConfigProvider.get(service).getTaskFactory();
        this.context = service;
        this.service = service;
        this.downloadManager = downloadSerivce;
        this.options = notificationOptions;
        notificationManager = (NotificationManager) this.service.getSystemService(StringDecoder.decode(""));
        // The lookup by name is tried first, and the typed getSystemService call is used only if
        // that lookup yields null.
        if (notificationManager == null) notificationManager = this.service.getSystemService(NotificationManager.class);
        // NotificationChannel exists only from API 26. On older devices channel stays null, and
        // the later createNotificationChannel calls are skipped by their checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
        }
    }

    /**
     * Returns null when the total is unknown or zero, which avoids dividing by zero. Example: 250
     * of 1000 bytes gives (250*100)/1000 = 25. The multiply is done in long, and the result is
     * cast to int only after the divide.
     */
    private static String formatProgress(Context context, long targetBytes, long currentBytes) {
        if (targetBytes <= 0) {
            return null;
        }
        int percent = (int) ((currentBytes * 100) / targetBytes);
        return context.getString(R.string.download_percent, percent);
    }

    /**
     * True only when options exist and have a notificationId other than -1 and a non-null
     * channelId.
     */
    private boolean isForegroundEnabled(ConfigProvider.NotificationOptions options) {
        return !(this.options == null || this.options.notificationId == -1 || this.options.channelId == null);
    }

    /**
     * Records that are not in progress are ignored here and left to notifyCompleted in the same
     * update2 call.
     */
    private void notifyActive(LongSparseArray<DownloadRecord> downloads) {
        NotificationCompat.Builder builder;
        for (int i = 0; i < downloads.size(); i++) {
            DownloadRecord download = downloads.valueAt(i);
            if (isInProgress(download)) {
                // The factory may return null, which falls back to the default builder below. A
                // non-null factory builder is used as it is, and none of the default fields are
                // applied to it.
                if (builderFactory != null) {
                    DownloadInfo downloadInfo = new DownloadInfo(download);
                    builder = builderFactory.createTask(downloadInfo);
                } else {
                    builder = null;
                }

                final long downloadId = download.id;


                if (builder == null) {
                    builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
                    final long contentLength = download.contentLength;
                    final long downloadedBytes = download.bytesDownloaded;
                    int progressIconResId = R.drawable.stat_sys_download_anim;
                    String title = download.title;
                    // A missing or empty title is shown with the unknown-title resource, but
                    // unlike showResult the record itself keeps its empty title.
                    if (title == null || title.length() == 0) {
                        title = context.getResources().getString(R.string.download_unknown_title);
                    }

                    // setGroup is called only on API 20 and above. Any exception it throws is
                    // swallowed, so the notification is still built and posted.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                            builder.setGroup(StringDecoder.decode(""));
                    } catch (Exception e) {

                    }

                    String description = "";
                    // Status 196 shows a warning icon and the wifi-size text in place of a
                    // progress bar.
                    if (download.status == 196) {
                        description = context.getResources().getString(R.string.notification_need_wifi_for_size);
                        progressIconResId = R.drawable.stat_sys_warning;
                    } else {
                        // A contentLength of -1 makes the bar indeterminate. Otherwise it shows
                        // bytesDownloaded against contentLength, both cast to int.
                        builder.setProgress((int) contentLength, (int) downloadedBytes, contentLength == -1L);
                        // The percent text appears only when the record carries a progress label.
                        // formatProgress returns null for an unknown size, which leaves the info
                        // text empty.
                        if (!TextUtils.isEmpty(download.progressLabel)) {
                            builder.setContentInfo(formatProgress(context, contentLength, downloadedBytes));
                        }
                    }

                    builder.setContentText(description);
                    builder.setSmallIcon(progressIconResId);
                    builder.setOngoing(true);
                    builder.setContentTitle(title);
                    // The timestamp shown is the record's description field, which holds a long
                    // value here.
                    builder.setWhen(download.description);
                    builder.setSound((Uri) null);
                    builder.setVibrate((long[]) null);
                    builder.setAutoCancel(true);
                    // 4 is Notification.DEFAULT_LIGHTS and -1 is PRIORITY_LOW, so no default sound
                    // or vibration is added on top of the nulls set above.
                    builder.setDefaults(4);
                    builder.setPriority(-1);

                    // A tap intent is attached only when options supply an action. It is an
                    // explicit broadcast to the receiver class from JobServices and carries the
                    // record's content URI as its data.
                    if (options != null && options.action != null) {
                        Intent intent = new Intent(DownloadSettings.cdnUrl);
                        intent.setClassName(context.getPackageName(), JobServices.receiverClass().getName());
                        intent.setPackage(context.getPackageName());
                        intent.setData(ContentUris.withAppendedId(DownloadContract.Columns.getContentUri(context), downloadId));

                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                        builder.setContentIntent(pendingIntent);
                    }
                }
                // Creating a channel that already exists does not duplicate it on the platform, so
                // repeating the call for each record keeps the channel in place before any post.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (channel != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                Notification notification = builder.build();
                // Only one download at a time keeps the service in the foreground
                boolean useForeground = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isForegroundEnabled(options) && (activeId == -1 || activeId == download.id);
                // While activeId is -1, the first record that qualifies claims the slot. After
                // that, only the same id goes through startForeground again, and every other
                // record is posted with notify under its own id.
                if (useForeground) {
                    activeId = download.id;
                    service.startForeground((int) downloadId, builder.build());
                } else {
                    notificationManager.notify((int) downloadId, notification);
                }
            }
        }
    }

    /**
     * In progress means status 100 to 199 inclusive and control not equal to 2. Example: status
     * 192 with control 0 qualifies, and status 200 does not.
     */
    private boolean isInProgress(DownloadRecord record) {
        return 100 <= record.status && record.status < 200 && record.control != 2;
    }

    /**
     * For records with status 200 or higher, control 1 gets a result notification and control 3 is
     * removed from the host. Any other control value is left untouched.
     */
    private void notifyCompleted(LongSparseArray<DownloadRecord> downloads) {
        for (int i = 0; i < downloads.size(); i++) {
            DownloadRecord download = downloads.valueAt(i);
            if (isCompleted(download)) {
                this.showResult(download);
            } else if (isFailed(download)) {
                downloadManager.removeTask(download.id);
            }
        }
    }

    private boolean isCompleted(DownloadRecord record) {
        return record.status >= 200 && record.control == 1;
    }

    private boolean isFailed(DownloadRecord record) {
        return record.status >= 200 && record.control == 3;
    }


    /**
     * Foreground state is dropped only if this id holds it. stopForeground(true) also removes the
     * foreground notification.
     */
    public void clearForeground(long downloadId) {
        if (activeId == downloadId) {
            activeId = -1L;
            service.stopForeground(true);
        }
    }

    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Any exception in either pass is swallowed, so a failure on one record skips the rest of that
     * batch and never reaches the caller.
     */
    public void update2(LongSparseArray<DownloadRecord> downloads) {
        try {
            this.notifyActive(downloads);
            this.notifyCompleted(downloads);
        } catch (Exception exception) {
        }
    }

    /**
     * Builds the result notification for one record and posts it under the record id, which
     * replaces that record's progress notification. A builder returned by the factory is posted
     * without changes.
     */
    void showResult(DownloadRecord download) {
        NotificationCompat.Builder builder;
        if (builderFactory != null) {
            DownloadInfo downloadInfo = new DownloadInfo(download);
            builder = builderFactory.createTask(downloadInfo);
        } else {
            builder = null;
        }

        final Uri downloadUri = ContentUris.withAppendedId(DownloadContract.Columns.getContentUri(context), download.id);

        String description;

        if (builder == null) {
            builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                    builder.setGroup(StringDecoder.decode(""));
            } catch (Exception e) {

            }
            builder.setSmallIcon(R.drawable.stat_sys_download_anim);

            // Unlike notifyActive, this writes the fallback title back into the record.
            if (download.title == null || download.title.length() == 0) {
                download.title = context.getResources().getString(R.string.download_unknown_title);
            }

            // The text depends on DownloadContract.Columns.isClientErrorCode: the failed text when
            // it returns true, the complete text otherwise.
            if (DownloadContract.Columns.isClientErrorCode(download.status)) {
                description = context.getResources().getString(R.string.notification_download_failed);
            } else {
                description = context.getResources().getString(R.string.notification_download_complete);
            }

            builder.setContentText(description);
            builder.setWhen(download.description);

            builder.setContentTitle((CharSequence) download.title);

            builder.setAutoCancel(true);
            builder.setDefaults(4);
            builder.setPriority(-1);
            // Mode 2 always uses the cdnUrl action. Otherwise a client-error status with an
            // options action also uses cdnUrl, and every other case keeps altBaseUrl. Example:
            // mode 1 with status 200 keeps altBaseUrl.
            Intent intent = new Intent(DownloadSettings.altBaseUrl);
            if (options != null && options.mode == 2) {
                intent = new Intent(DownloadSettings.cdnUrl);
            } else if (DownloadContract.Columns.isClientErrorCode(download.status)) {
                if (options != null && options.action != null) {
                    intent = new Intent(DownloadSettings.cdnUrl);
                }
            }
            intent.setClassName(context.getPackageName(), JobServices.receiverClass().getName());
            intent.setPackage(context.getPackageName());
            intent.setData(downloadUri);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            builder.setContentIntent(pendingIntent);



            // A separate broadcast with the defaultTag action fires when the notification is
            // dismissed. It carries the same URI but a different action, so its PendingIntent
            // stays apart from the tap one even though both use request code 0.
            Intent deleteIntent = new Intent(DownloadSettings.defaultTag);
            deleteIntent.setClassName(context.getPackageName(), JobServices.receiverClass().getName());
            deleteIntent.setData(downloadUri);
            deleteIntent.setPackage(context.getPackageName());
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, 0);
            builder.setDeleteIntent(deletePendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (channel != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

        }
        // The foreground slot is released before posting. stopForeground(true) removes the
        // foreground notification with this id, so calling it after notify would also remove the
        // result just shown.
        if (activeId == download.id && !isForegroundEnabled(options)) {
            activeId = -1L;
            service.stopForeground(true);
        }
        Notification notification = builder.build();
        notificationManager.notify((int) download.id, notification);

        // Only status exactly 200 updates the row. One column is set to 2 through the content
        // resolver, using the same download URI.
        if (download.status == 200) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), Integer.valueOf(2));
            context.getContentResolver().update(downloadUri, values, null, null);
        }


    }

}
