/*
 * Converts dp and sp values to pixels and looks up system bar heights, all using the Resources of
 * the context from App.requireContext(). Bar heights come from resource identifiers resolved by
 * name, and each falls back to 0 when no identifier is found. The navigation bar height is also 0
 * unless hasNavigationBar returns true. That check combines a boolean resource with a string
 * fetched through a reflective method call.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dorvavik.reader.app.App;
import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Method;

public class DimensionUtils {

    public static int dpToPx(int dp) {
        // The float result is truncated, not rounded: 1 dp at density 2.625 gives 2 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics2());
    }

    public static int getStatusBarHeight() {
        Resources resources = App.requireContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when nothing matches, so a missing resource yields a height of
        // 0.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight() {
        Resources resources = App.requireContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        return (resourceId > 0 && hasNavigationBar()) ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static boolean hasNavigationBar() {
        Resources resources = App.requireContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Starts as false so that a missing boolean resource means no navigation bar unless the
        // reflective value says otherwise.
        boolean hasNav = false;
        if (resourceId > 0) {
            // Read the boolean resource
            hasNav = resources.getBoolean(resourceId);
        }

        // A value looked up by reflection may override the resource value
        try {
            // Any exception from the reflective lookup or call is swallowed and leaves the
            // resource value in place. A returned string matching neither decoded constant also
            // leaves it unchanged.
            Class c = Class.forName(StringDecoder.decode(""));
            Method m = c.getMethod(StringDecoder.decode(""), String.class);
            String sNavBarOverride = (String) m.invoke(c, StringDecoder.decode(""));
            if (StringDecoder.decode("").equals(sNavBarOverride)) {
                hasNav = false;
            } else if (StringDecoder.decode("").equals(sNavBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return App.requireContext().getResources().getDisplayMetrics();
    }
}
