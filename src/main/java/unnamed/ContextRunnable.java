/*
 * A Runnable that holds its Context only weakly and calls onRun only while ContextChecker reports
 * that context usable. A queued task therefore does not keep the context alive, and it does
 * nothing once the context has been collected or is reported unusable.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextRunnable implements Runnable {
    private final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Final, so subclasses cannot skip the context check.
     */
    @Override
    public final void run() {
        Context context = contextRef.get();
        if (!ContextChecker.isUsable(context)) {
            return;
        }
        onRun(context);
    }

    protected abstract void onRun(Context context);

}
