/*
 * Single-method hook that builds a notification builder from a download's DownloadInfo.
 */
package defPackage;

import androidx.core.app.NotificationCompat;

import com.common.DownloadInfo;

public interface DownloadTaskFactory {
    NotificationCompat.Builder createTask(DownloadInfo info);
}
