/*
 * Delivers data to a subclass on the main thread, but only while the Context it was built with is
 * still held and usable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public abstract class ContextProcessor<T> {
    /**
     * A weak reference, so a pending processor does not keep an Activity alive; once the context
     * is collected, process drops its data.
     */
    private final WeakReference<Context> contextRef;

    public ContextProcessor(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public boolean isAvailable() {
        return ContextChecker.isUsable(contextRef.get());
    }

    public void process(T data) {
        Context context = contextRef.get();
        if (ContextChecker.isUsable(context)) {
            dispatch(context, data);
        }
    }

    /**
     * On the main thread onProcess runs at once; otherwise it is posted to the main looper, and
     * the context is not checked again when the post runs.
     */
    public void dispatch(final Context context, final T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onProcess(context, data);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onProcess(context, data);
            }
        });
    }

    protected abstract void onProcess(Context context, T data);
}
