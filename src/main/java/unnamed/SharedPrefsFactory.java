/*
 * Zero-argument Kotlin function that the SharedPrefs Lazy calls to build the singleton. invoke
 * delegates to createInstance, and super(0) declares the arity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharedPrefsFactory extends Lambda implements Function0 {
    public static final SharedPrefsFactory INSTANCE = new SharedPrefsFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return createInstance();
    }

    public final SharedPrefs createInstance() {
        return new SharedPrefs(null);
    }

    SharedPrefsFactory() {
        super(0);
    }

}
