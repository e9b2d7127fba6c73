package com.common;

import defPackage.DownloadRecord;

/**
 * Snapshot of a download handed to download listeners and notification builders.
 */
public class DownloadInfo {
    public final long id;
    public final String status;
    public final String result;
    public final String error;
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadInfo(DownloadRecord record) {
        this.id = record.id;
        this.status = String.valueOf(record.status);
        this.result = record.filePath;
        this.error = record.errorMessage;
        this.downloadedBytes = record.bytesDownloaded;
        this.totalBytes = record.contentLength;
    }
}
