/*
 * Reflection helpers that turn every exception into null. findMethod looks up a method declared on
 * the class itself, not an inherited one, and invokeMethod calls a method with access opened for
 * the call.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectUtils {


    public static Method findMethod(Class<?> cls, String str, Class<?>[] clsArr) {
        try {
            if (clsArr == null) {
                return cls.getDeclaredMethod(str);
            }
            return cls.getDeclaredMethod(str, clsArr);
        } catch (Exception unused) {
            return null;
        }
    }


    public static Object invokeMethod(Object obj, Method method, Object... objArr) {
        try {
            // The saved flag restores the original accessibility after a successful call. A null
            // result can mean failure or a null return.
            boolean isAccessible = method.isAccessible();
            if (!isAccessible) {
                method.setAccessible(true);
            }
            Object invoke = method.invoke(obj, objArr);
            if (!isAccessible) {
                method.setAccessible(false);
            }
            return invoke;
        } catch (Exception unused) {
            return null;
        }
    }
}
