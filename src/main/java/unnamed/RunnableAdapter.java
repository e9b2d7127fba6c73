/*
 * Lets one Runnable serve as both a plain Runnable and a bolts Continuation. then ignores the
 * antecedent task along with its result or error, runs the wrapped task, and yields null.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

public class RunnableAdapter implements Continuation<Void, Object>, Runnable {

    private final Runnable task;

    public RunnableAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public Object then(final Task<Void> task2) throws Exception {
        task.run();
        return null;
    }

    @Override
    public void run() {
        task.run();
    }
}
