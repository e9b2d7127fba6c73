/*
 * Formats messages with printf-style arguments and shows them as toasts from any thread, or writes
 * them to logcat through error. Toasts need the context from AppContextHolder and are dropped when
 * it is null or the text is empty. Calls made off the main thread are posted to a handler on the
 * main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();
    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LogUtils() {
    }

    public static void log(String format, Object... args) {
        toast(format(format, args), Toast.LENGTH_SHORT);
    }

    public static void show(String format, Object... args) {
        toast(format(format, args), Toast.LENGTH_LONG);
    }

    public static void showToast(String format, Object... args) {
        toast(format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            toast(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            // A null format gives the empty string, which toast then ignores.
            return "";
        }
        // With no arguments the text is used as is, so "100%" shows unchanged; with arguments it
        // goes through String.format, which throws on a bad pattern.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private static void toast(final CharSequence text, final int duration) {
        final Context context = AppContextHolder.getContext();
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        };
        // On the main thread the toast is shown at once; from any other thread it is posted to
        // MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
