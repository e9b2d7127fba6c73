/*
 * Single-threaded scheduler with delays in milliseconds that wraps every task in SafeRunnable.
 * Because of that wrapping, a failing run of a fixed-delay task does not cancel later repetitions;
 * ScheduledThreadPoolExecutor would otherwise suppress them after an exception. Tasks rejected by
 * the pool are logged with the scheduler's name instead of throwing.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskExecutor implements Scheduler {
    private ScheduledThreadPoolExecutor scheduler;

    public ScheduledTaskExecutor(final String name, boolean keepAlive) {
        scheduler = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(name),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                        Log.w(ScheduledTaskExecutor.class.getSimpleName(), String.format(StringDecoder.decode(""), r.toString(), name));
                    }
                });

        // Without keepAlive, the single core thread exits after 10 ms idle and is recreated for
        // the next task.
        if (!keepAlive) {
            scheduler.setKeepAliveTime(10, TimeUnit.MILLISECONDS);
            scheduler.allowCoreThreadTimeOut(true);
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable task, long executeAfter) {
        return scheduler.schedule(new SafeRunnable(task), executeAfter, TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay) {
        return scheduler.scheduleWithFixedDelay(new SafeRunnable(task), initialDelay, delay, TimeUnit.MILLISECONDS);
    }
}
