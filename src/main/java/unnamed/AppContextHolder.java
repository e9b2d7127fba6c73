/*
 * Keeps one process-wide Context, preferring the application context over the one passed in. get,
 * getContext and getInstance return the same field. All of them return null, and getResources
 * throws, until init or setContext has run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context ctx) {
        setContext(ctx);
    }

    public static void setContext(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Falls back to ctx itself when it has no application context.
        context = app != null ? app : ctx;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
