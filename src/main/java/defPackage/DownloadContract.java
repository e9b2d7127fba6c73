/*
 * Static helpers: a content Uri whose authority is the app's package name, and a test for 4xx
 * status codes.
 */
package defPackage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class DownloadContract {

    public static final class Columns {

        public static Uri getContentUri(Context context) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(context.getPackageName()).build();
        }

        public static boolean isClientErrorCode(int status) {
            // 400 and 499 count; 500 does not.
            return status >= 400 && status < 500;
        }
    }
}
