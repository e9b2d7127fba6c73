/*
 * Adds to the plain executor contract a way to run a task after a delay.
 */
package unnamed;

public interface DelayedExecutor extends Executor2 {
     void executeDelayed(Runnable command,long delay);
}
