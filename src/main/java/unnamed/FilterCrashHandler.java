/*
 * Passes crashes on to an optional CrashCallback. handleCrash reports HANDLED only when the
 * callback returns true for the thread and throwable, and collect lets the callback run its
 * cleanup. With no callback set, handleCrash reports UNHANDLED and collect does nothing.
 */
package unnamed;

public class FilterCrashHandler extends CrashHandler2 {

    private CrashCallback filter;

    @Override
    public HandleResult handleCrash(Thread thread, Throwable throwable) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        CrashCallback select = this.filter;
        if (select != null) {
            if (select.onUncaughtException(thread, throwable))
                return HandleResult.HANDLED;
        }

        return HandleResult.UNHANDLED;
    }

    @Override
    public void collect(CrashReport report, Thread uncaughtThread, Throwable exception) {
        CrashCallback select = this.filter;
        if (select != null) {
            select.onCrashCleanup();
        }
    }
}
