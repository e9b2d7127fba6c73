/*
 * Runs tasks one at a time in submission order on a cached pool: core size 0, no upper bound,
 * 60-second idle timeout, and a SynchronousQueue so a new thread starts whenever none is idle.
 * execute either starts a drain task or appends to queue. The drain task empties the list and
 * clears running under the same lock that execute takes, so a command is never queued with no
 * drainer left to run it. executeDelayed occupies a pool thread while sleeping and then feeds the
 * task through execute.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialExecutor implements DelayedExecutor {

    private  ThreadPoolExecutor pool;
    /**
     * Guarded by its own monitor, which also protects running and shutdown.
     */
    private final List<Runnable> queue = new ArrayList<>();
    private boolean running = false;
    private boolean shutdown = false;


    public SerialExecutor(final String name) {
        pool = new ThreadPoolExecutor(0,Integer.MAX_VALUE,60,TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory(name),
                new RejectedExecutionHandler(){



                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                        Log.w(SerialExecutor.class.getSimpleName(), String.format(StringDecoder.decode(""), r.toString(),name));
                    }
                });
    }

    @Override
    public void execute(Runnable command) {
        synchronized (queue){
            if(shutdown)return;
            if(!running){
                running=true;
                startDrain(command);
            }else{
                queue.add(command);
            }
        }
    }

    @Override
    public void executeDelayed(final Runnable task, final long delay) {
        synchronized (queue){
            if(shutdown)return;
            // The task joins the queue when the sleep ends, not when submitted; an interrupted
            // sleep is logged and the task runs early.
            pool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Log.w(SerialExecutor.class.getSimpleName(), String.format(StringDecoder.decode(""), e.getMessage()));
                    }
                    execute(task);
                }
            });
        }
    }

    private void startDrain(final Runnable task){
        pool.submit(new Runnable() {
            @Override
            public void run() {
                runSafely(task);
                while(true){
                    Runnable autoRunnable;
                    synchronized (queue){
                        // Once shutdown is true, remaining queued tasks are abandoned and running
                        // stays true.
                        if(shutdown)return;
                        if(queue.isEmpty()){
                            running=false;
                            return;
                        }
                        autoRunnable =queue.get(0);
                        queue.remove(0);
                    }
                    runSafely(autoRunnable);
                }
            }
        });
    }

    /**
     * Catching Throwable keeps the drain loop alive; an escaping exception would end it with
     * running still true, leaving later commands queued with nothing to run them.
     */
    private void runSafely(Runnable task){
        try {
            if(shutdown)return;
            task.run();
        } catch (Throwable e) {
            Log.w(SerialExecutor.class.getSimpleName(), String.format(StringDecoder.decode(""), e.getMessage()));
        }
    }
}
