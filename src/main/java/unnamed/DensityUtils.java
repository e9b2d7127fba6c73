/*
 * Converts dp and sp to pixels with the context's display metrics, reads the screen width two
 * ways, and tints drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DensityUtils {

    public static float dpToPx(float dp, Context context) {
        // For example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(float sp, Context context) {
        // sp also scales with the user's font size setting, which dp does not.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        // Width from the resources' display metrics; getScreenWidth asks the display for its real
        // size instead.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getDisplayWidth(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decoration such as the navigation bar; without a window
        // service the resources width is used.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate keeps the tint from reaching other drawables that share the same constant state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
