/*
 * Builds threads from the JDK default factory, then raises each to one below maximum priority and
 * marks it daemon, so it never keeps the JVM alive. Names join decoded fixed text, the default
 * name and the given prefix. An uncaught exception is passed to Logger.error with the thread name
 * and message instead of reaching the default handler.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        newThread.setPriority(Thread.MAX_PRIORITY-1);
        newThread.setName(StringDecoder.decode("")+
                newThread.getName()+StringDecoder.decode("")+namePrefix);
        newThread.setDaemon(true);
        newThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.error(StringDecoder.decode(""),t.getName(),e.getMessage());
            }
        });
        return newThread;
    }
}
