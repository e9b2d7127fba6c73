package unnamed;

public class RunnableAdapter implements Task<Void, Object>, Runnable {

    private final Runnable task;

    public RunnableAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public Object execute(final Task2<Void> task2) throws Exception {
        task.run();
        return null;
    }

    @Override
    public void run() {
        task.run();
    }
}
