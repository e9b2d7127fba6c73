package unnamed;

public final class ErrorLogger {
    public static void reportError(Throwable ex) {
        CrashHandler.reportException(ex);
    }

    public static boolean shouldReport(String stackTrace) {
        return CrashHandler.isCurrentProcess(stackTrace);
    }
}
