/*
 * Colours the status bar through the Window status-bar colour API and leaves hide empty.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class LollipopStatusBarImpl implements StatusBarApi {

    @Override
    public void setColor(Window window, int color) {
        // The flags and colour change only when the colour differs. Clearing translucency and
        // enabling system-bar backgrounds is required for setStatusBarColor to take effect. The
        // fullscreen layout flag is set on every call, so content lays out under the status bar.
        if (color != window.getStatusBarColor()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    @Override
    public void hide(Window window) {

    }
}
