/*
 * Offers one static check for whether the device runs KitKat (API 19) or later.
 */
package unnamed;

import android.os.Build;

import com.dorvavik.reader.app.StringDecoder;

public class VersionUtil {
    private static final String LABEL = StringDecoder.decode("");

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
