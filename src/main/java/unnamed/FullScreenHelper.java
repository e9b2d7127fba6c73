/*
 * Adds the fullscreen flag to an activity's window, keeping any flags already set. It does nothing
 * when the activity has no window.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class FullScreenHelper {

    public static void enterFullScreen(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
