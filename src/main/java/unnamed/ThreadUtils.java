package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;

import bolts.Task;

public class ThreadUtils {

    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Calls the callable right away when already on the main thread,
     * otherwise hands it to Task2's executor.
     */
    public static void runOnMain(final Callable callable) {
        if (isMainThread()) {
            try {
                callable.call();
            } catch (Exception e) {

            }
        } else {
            Task.call(callable, Task.UI_THREAD_EXECUTOR);
        }
    }
}
