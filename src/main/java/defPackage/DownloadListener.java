/*
 * Callbacks for download events. ConfigProvider calls onResumed, onAdded, onPaused, onFailed and
 * onCancelled, each with a fresh DownloadInfo; it calls none of the long-valued methods or
 * onCompleted.
 */
package defPackage;

import com.common.DownloadInfo;

public interface DownloadListener {
    void onSizeKnown(long size);

    void onSpeedChanged(long value);

    void onProgress(long value);

    void onCompleted(DownloadInfo downloadInfo);

    void onResumed(DownloadInfo downloadInfo);

    void onCancelled(DownloadInfo downloadInfo);

    void onPaused(DownloadInfo downloadInfo);

    void onAdded(DownloadInfo downloadInfo);

    void onFailed(DownloadInfo downloadInfo);
}
