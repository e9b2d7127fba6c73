/*
 * Wraps a task so that any Throwable it throws, errors included, is logged with its message and
 * class name instead of reaching the thread that runs it.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public class SafeRunnable implements Runnable {
    private Runnable task;


     SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            Log.e(SafeRunnable.class.getSimpleName(), String.format(StringDecoder.decode(""), e.getMessage(),e.getClass().getCanonicalName()));
        }
    }
}
