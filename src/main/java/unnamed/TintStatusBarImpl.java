/*
 * Colours the status bar with a view: it turns on the translucent status flag, adds a
 * StatusBarPlaceholderView to the top of the decor view, and paints that view with the requested
 * colour. Later calls find the placeholder again by its tag. hide makes the placeholder GONE but
 * keeps it attached for the next setColor.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;

class TintStatusBarImpl implements StatusBarApi {

    private static final String TAG_STATUS_BAR = StringDecoder.decode("");

    @Override
    public void setColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) window.getDecorView();
        // The tag lookup makes repeated calls reuse one placeholder instead of stacking new views.
        View statusBarView = contentView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView == null) {
            statusBarView = new StatusBarPlaceholderView(window.getContext());
            statusBarView.setTag(TAG_STATUS_BAR);
            // WRAP_CONTENT lets the placeholder's own onMeasure supply the status bar height, and
            // TOP gravity pins it to the top of the decor view's FrameLayout.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(lp);
            contentView.addView(statusBarView);
        } else {
            // Shows the placeholder again if hide made it GONE earlier.
            statusBarView.setVisibility(View.VISIBLE);
        }
        statusBarView.setBackgroundColor(color);

        StatusBarUtil.setStatusBarDark(window, true);
    }

    @Override
    public void hide(Window window) {
        ViewGroup contentView = (ViewGroup) window.getDecorView();
        View statusBarView = contentView.findViewWithTag(TAG_STATUS_BAR);
        // Does nothing if setColor never added the placeholder.
        if (statusBarView != null) {
            statusBarView.setVisibility(View.GONE);
            StatusBarUtil.setStatusBarDark(window, true);
        }
    }
}
