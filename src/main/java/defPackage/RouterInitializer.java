/*
 * Keeps the process-wide router and result listener. Calling initialize again keeps the first
 * Router and its registrations but replaces the listener each time.
 */
package defPackage;

import android.app.Application;

public final class RouterInitializer {
    private static Router router;
    private static ResultListener resultListener;

    private RouterInitializer() {
    }

    public static synchronized void initialize(Application application, ResultListener listener) {
        if (router == null) {
            router = new Router();
        }
        resultListener = listener;
    }

    /**
     * Null until initialize has run.
     */
    public static Router getRouter() {
        return router;
    }

    static ResultListener getResultListener() {
        return resultListener;
    }
}
