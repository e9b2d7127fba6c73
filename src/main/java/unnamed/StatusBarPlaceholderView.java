/*
 * A view whose measured height equals the status bar height; TintStatusBarImpl places it at the
 * top of the window as a coloured strip.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarPlaceholderView extends View {

    private int height;

    public StatusBarPlaceholderView(Context context) {
        this(context, null);
    }

    public StatusBarPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before KitKat the height stays 0, so the view takes no vertical space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = StatusBarHeightUtil.getStatusBarHeight(context);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the size the parent offers, whatever the mode; the height ignores the
        // parent's spec entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
