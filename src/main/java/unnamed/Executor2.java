/*
 * Minimal contract for handing a Runnable to something that runs it.
 */
package unnamed;

public interface Executor2 {
     void execute(Runnable command);
}
