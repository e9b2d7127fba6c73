package unnamed;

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
            com.adjust.sdk.g.a().f(StringDecoder.decode(""), e.getMessage(),e.getClass().getCanonicalName());
        }
    }
}
