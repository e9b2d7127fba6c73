/*
 * One-shot and fixed-delay scheduling, returning futures that allow cancellation.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
     ScheduledFuture<?> schedule(Runnable task,long executeAfter);
     ScheduledFuture<?> scheduleWithFixedDelay(Runnable task,long initialDelay,long delay);
}
