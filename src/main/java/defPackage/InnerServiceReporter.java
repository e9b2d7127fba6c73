/*
 * Forwards caught exceptions to CrashHandler, and reports a keep-alive service start as an event
 * carrying the package name, whether it is a second start, and a link value.
 */
package defPackage;

import android.content.Context;
import android.os.Bundle;

import unnamed.CrashHandler;
import unnamed.ReportFacade;

final class InnerServiceReporter {
    // the keep-alive start event, as WorkJobService reports it
    private static final int EVENT_SERVICE_START = 67255413;

    private InnerServiceReporter() {
    }

    static void reportException(Context context, Exception e) {
        CrashHandler.reportException(e);
    }

    static void reportStart(Context context, boolean second, int link) {
        // Extras of the start event, sent under the fixed event id with the three values given by
        // the caller.
        Bundle extras = new Bundle();
        extras.putString("process", context.getPackageName());
        extras.putBoolean("second", second);
        extras.putInt("link", link);
        ReportFacade.reportEventWithExtras(EVENT_SERVICE_START, extras);
    }
}
