package unnamed;

/**
 * 实现此接口监听崩溃事件
 */
public interface CrashCallback {
    public boolean onUncaughtException(Thread t, Throwable e);

    public void onCrashCleanup();
}
