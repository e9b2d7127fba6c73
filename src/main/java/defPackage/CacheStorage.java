/*
 * Base for download sinks: verifySpace can refuse a write before it starts, and subclasses receive
 * byte counts through onProgress.
 */
package defPackage;

import java.io.File;

public abstract class CacheStorage {

    void verifySpace(String path, long length) throws DownloadException {
        File folder = new File(path).getParentFile();
        // The check is skipped when the path has no parent folder or the length is 0 or less, so
        // an unknown length is not refused.
        if (folder != null && length > 0 && folder.getUsableSpace() < length) {
            throw new DownloadException(198, path);
        }
    }

    abstract void onProgress(long downloaded, long total);
}
