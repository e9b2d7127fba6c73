/*
 * Decides for each crash whether to consume it. Matching exceptions on threads other than the main
 * thread are reported through ErrorLogger and returned as HANDLED, and everything else returns
 * UNHANDLED. App attaches this handler to the channel config it registers.
 */
package com.dorvavik.reader.app;

import android.os.Looper;

import unnamed.CrashHandler2;
import unnamed.CrashReport;
import unnamed.ErrorLogger;

/**
 * Logs and marks as handled exceptions off the main thread whose message and top
 * stack frame match the decoded patterns; all others are passed on.
 */
public final class CrashHandler extends CrashHandler2 {
    CrashHandler() {}

    @Override
    public HandleResult handleCrash(Thread thread, Throwable e) {
        Looper looper = Looper.myLooper();
        // Threads without a looper also pass this check, because myLooper returns null for them
        // and null differs from the main looper.
        if (looper != Looper.getMainLooper()) {
            String message = e != null ? e.getMessage() : null;
            if (message != null && message.contains(StringDecoder.decode(""))) {
                // The top frame checked here comes from the passed thread's current stack, not
                // from the throwable's own trace.
                StackTraceElement[] stackTrace = thread != null ? thread.getStackTrace() : null;
                Integer frameCount = stackTrace != null ? stackTrace.length : null;

                if (frameCount.intValue() > 0) {
                    String topFrame = stackTrace[0].toString();
                    if (topFrame.contains(StringDecoder.decode(""))) {
                        this.logCrash(e);
                        return HandleResult.HANDLED;
                    }
                }
            }
        }

        return HandleResult.UNHANDLED;
    }

    @Override
    public void collect(CrashReport crashReport, Thread thread, Throwable e) {
    }

    private final void logCrash(Throwable error) {
        ErrorLogger.reportError(error);
    }
}
