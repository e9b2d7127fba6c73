/*
 * Looks up the status bar height through a resource identifier resolved by name at runtime.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.dorvavik.reader.app.StringDecoder;

public class StatusBarHeightUtil {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceIndentifier = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when no such resource exists, so the height then falls back to 0
        // pixels.
        return resourceIndentifier > 0 ? resources.getDimensionPixelSize(resourceIndentifier) : 0;
    }
}
