/*
 * Downloads a URL straight into the file named by a file Uri hint. It creates the folder, checks
 * free space first, reports each chunk to the CacheStorage and returns the file path; status codes
 * are reported through DownloadException.
 */
package defPackage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadStorage {

    static String save(Context context, String url, String hint, String contentDisposition, String contentLocation,
                       String mimeType, int destination, long contentLength, CacheStorage storage) throws DownloadException {
        String path = Uri.parse(hint).getPath();
        if (path == null) {
            throw new DownloadException(492, hint);
        }
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            // The result of mkdirs is not checked. A folder that could not be made surfaces when
            // the file is opened, as an IOException turned into 495.
            folder.mkdirs();
        }
        // Runs before connecting. With contentLength 0 or less, it never refuses.
        storage.verifySpace(path, contentLength);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(DownloadSettings.getConnectTimeoutMs(context));
            connection.setReadTimeout(DownloadSettings.getReadTimeoutMs(context));
            // FileOutputStream truncates the file, so every call writes from byte 0.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    downloaded += count;
                    // Reports the running total after every read of up to 8192 bytes. For example,
                    // 20000 bytes read in full buffers report 8192, 16384 and 20000.
                    storage.onProgress(downloaded, contentLength);
                }
            }
        } catch (IOException e) {
            // Any I/O failure becomes 495 with the cause kept, including a timeout or an HTTP
            // error status that makes getInputStream throw.
            throw new DownloadException(495, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return path;
    }
}
