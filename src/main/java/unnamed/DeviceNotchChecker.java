/*
 * Decides whether the screen has a notch or cutout by running several independent checks in a
 * fixed order. The four vendor checks run only when Build.MANUFACTURER matches their own constant,
 * ignoring case. They query either a package-manager system feature or vendor classes through
 * reflection, and the last check uses the platform display-cutout API. hasNotch joins the checks
 * with a short-circuit OR, so it stops at the first one that returns true. Reflection failures are
 * caught and count as false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Method;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final public class DeviceNotchChecker {
    private static String TAG = StringDecoder.decode("");
    private static final String FEATURE_MANUFACTURER = StringDecoder.decode("");
    private static final String INT_QUERY_MANUFACTURER = StringDecoder.decode("");
    private static final String LOOKUP_MANUFACTURER = StringDecoder.decode("");
    private static final String STATIC_CALL_MANUFACTURER = StringDecoder.decode("");
    /**
     * Single instance that the static hasNotch uses to reach the private instance checks.
     */
    public static final DeviceNotchChecker INSTANCE = new DeviceNotchChecker();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    static {
        TAG = StringDecoder.decode("");
    }


    private DeviceNotchChecker() {
    }


    /**
     * Needs API 28 or later. Root window insets are null until the decor view is attached to a
     * window, so an activity that is not yet shown reports no cutout here.
     */
    private final boolean hasDisplayCutout(Activity activity) {

        if (Build.VERSION.SDK_INT >= 28) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, StringDecoder.decode(""));
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, StringDecoder.decode(""));
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null && rootWindowInsets.getDisplayCutout() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The activity serves as the Context for the vendor checks and as the window source for the
     * cutout check.
     */
    public static final boolean hasNotch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));

        return hasNotchByFeature(activity) || hasNotchByIntQuery(activity) || INSTANCE.hasNotchByStaticCall(activity) || INSTANCE.hasNotchByLookup() || INSTANCE.hasDisplayCutout(activity);
    }


    // 通过系统特性检查设备是否有异形屏
    public static final boolean hasNotchByFeature(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        // On any other manufacturer the system-feature lookup is skipped entirely.
        if (!StringsKt.equals(FEATURE_MANUFACTURER, Build.MANUFACTURER, true)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        String featureName = StringDecoder.decode("");
        boolean systemFeature = pm.hasSystemFeature(featureName);
        return systemFeature;
    }

    // 通过反射调用带整型参数的方法检查设备是否有异形屏
    public static final boolean hasNotchByIntQuery(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        if (!StringsKt.equals(INT_QUERY_MANUFACTURER, Build.MANUFACTURER, true)) {
            return false;
        }
        boolean result = false;
        try {
            // invoke passes the Class object as the receiver, which reflection ignores only for a
            // static method. Any other case throws, and the check returns false. 32 is the int
            // argument passed.
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Class<Integer> intType = Integer.TYPE;
            if (intType == null) {
                Intrinsics.throwNpe();
            }
            Method method = loadClass.getMethod(StringDecoder.decode(""), intType);

            Object invoke = method.invoke(loadClass, 32);
            // A null result is turned into an exception, so it ends in the catch block and leaves
            // result false. The same happens with a missing class or method, or a non-Boolean
            // result that fails the cast.
            if (invoke == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            result = Boolean.valueOf((Boolean) invoke);
        } catch (Exception e) {
            // DEBUG comes from BuildConfig, so release builds drop the failure without logging.
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
        }
        return result;
    }

    // 通过反射读取整型配置值检查设备是否有异形屏
    private final boolean hasNotchByLookup() {
        if (!StringsKt.equals(LOOKUP_MANUFACTURER, Build.MANUFACTURER, true)) {
            return false;
        }
        boolean result = false;
        try {
            Class<?> lookupClass = Class.forName(StringDecoder.decode(""));
            Method method = lookupClass.getMethod(StringDecoder.decode(""), String.class, Integer.TYPE);

            // Calls the looked-up method with a string key and 0 as the second argument. Only a
            // returned value of exactly 1 counts as a notch, so 0 or any other number gives false.
            Object invoke = method.invoke(lookupClass, StringDecoder.decode(""), 0);
            if (invoke == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            result = Integer.valueOf((Integer) invoke) == 1;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
        }
        return result;
    }

    // 通过反射调用无参静态方法检查设备是否有异形屏
    private final boolean hasNotchByStaticCall(Context context) {
        boolean equalsIgnoreCase = StringsKt.equals(STATIC_CALL_MANUFACTURER, Build.MANUFACTURER, true);
        if (!equalsIgnoreCase) {
            return false;
        }
        boolean result = false;
        try {
            // Same pattern as the int query, but the method takes no arguments. A true Boolean
            // result means a notch.
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = loadClass.getMethod(StringDecoder.decode(""));
            Object invoke = method.invoke(loadClass);
            if (invoke == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            result = Boolean.valueOf((Boolean) invoke);
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
        }
        return result;
    }
}
