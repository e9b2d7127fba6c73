/*
 * Holds an intent whose action is the route path, and the context to open it from. route looks the
 * path up in the router that RouterInitializer set up and runs the matching handler. It then
 * reports the outcome to the registered listener, if there is one, and returns whether a handler
 * was found.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// one navigation: finds the handler registered for the path and lets it open the screen
public final class RouteRequest {
    // ResultListener modes
    public static final int RESULT_OPENED = 0;
    /**
     * Also reported when the router is not yet initialized or the intent has no action.
     */
    public static final int RESULT_NOT_FOUND = 1;
    private final Intent intent;
    private final Context context;

    private RouteRequest(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    public static RouteRequest fromIntent(Intent intent, Context context) {
        return new RouteRequest(intent, context);
    }

    public static RouteRequest fromUri(String uri, Context context) {
        // The uri string becomes the intent's action, which route reads back as the path.
        return new RouteRequest(new Intent(uri), context);
    }

    public final boolean route() {
        String path = this.intent.getAction();
        Router router = RouterInitializer.getRouter();
        // A missing router or a null path is treated the same as an unregistered path.
        RouteHandler handler = router != null && path != null ? router.getRegistry().find(path) : null;
        ResultListener listener = RouterInitializer.getResultListener();
        Bundle extras = this.intent.getExtras();
        if (handler == null) {
            if (listener != null) {
                listener.onResult(RESULT_NOT_FOUND, path, extras);
            }
            return false;
        }
        // The listener hears of success only after handle returns, so an exception thrown by the
        // handler skips the report.
        handler.handle(this.context, this.intent);
        if (listener != null) {
            listener.onResult(RESULT_OPENED, path, extras);
        }
        return true;
    }
}
