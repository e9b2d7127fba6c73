/*
 * Returns the app-specific external Download folder, or a Download folder under internal files
 * when external storage is unavailable.
 */
package defPackage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

final class SchedulerHelper {
    private SchedulerHelper() {
    }

    // the folder DownloadTask saves its files in
    static String getDownloadDirectory(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is not available.
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return folder.getAbsolutePath();
    }
}
