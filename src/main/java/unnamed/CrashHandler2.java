/*
 * Base for crash modules. Subclasses must collect into a CrashReport, while handleCrash defaults
 * to UNHANDLED and onFinished does nothing.
 */
package unnamed;

public abstract class CrashHandler2 {

    public enum HandleResult {
        KILL, KILL_DELAYED, HANDLED, UNHANDLED
    }

    public HandleResult handleCrash(Thread thread, Throwable throwable) {
        return HandleResult.UNHANDLED;
    }

    public abstract void collect(CrashReport report, Thread thread, Throwable throwable);

    public void onFinished() {
    }
}
