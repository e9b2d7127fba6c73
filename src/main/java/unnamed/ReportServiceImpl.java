/*
 * Serves the Binder side of EventService by forwarding each remote call to the Analytics2
 * singleton. Most calls act only while AppStateStore.SERVICE_ENABLED is on, doing nothing or
 * returning 0 otherwise. The getters, setLevel, getTimestamp, isFlagSet, setDebug and the
 * last-report-time pair pass through without that check. A static ready flag lets the first
 * logEvent call trigger AppServiceClient.retryStart once per process, unless setTag has cleared it
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class ReportServiceImpl extends EventService.Stub {
    /**
     * Static, so one flag is shared by all instances in the process.
     */
    private static volatile boolean ready = true;
    private Analytics2 reporter = Analytics2.getInstance();

    @Override
    public void setTag(String tag) throws RemoteException {
        // Cleared before the enabled check, so setTag prevents the retry even when the service is
        // disabled.
        ready = false;
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            // getCallingPid returns the pid of the process making the current Binder call.
            reporter.initialize(tag, getCallingPid());
        }
    }

    @Override
    public void logEvent(String tag, int a1, Bundle b, int a2, int a3, long l, boolean b1, boolean b2) throws RemoteException {
        // The retry also requires the reporter to report itself usable; once it has run, ready
        // stays false.
        if (ready && reporter.isUsable()) {
            ready = false;
            AppServiceClient.retryStart();
        }
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.trackEvent(tag, a1, b, a2, a3, l, b1, b2);
        }
    }

    @Override
    public void logEventDeferred(String tag, int a1, Bundle b, int a2, int a3, long l, boolean b1, boolean b2) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.trackEventNow(tag, a1, b, a2, a3, l, b1, b2);
        }
    }

    @Override
    public void clearTag(String tag) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.setUserId(tag);
        }
    }

    @Override
    public void removeTag(String tag) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.setUserAttribute(tag);
        }
    }

    @Override
    public int queryState(int a, int b) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            // Swaps the argument order: ActivityTracker sends (count, own pid), so
            // updateSessionCount receives the pid first and the count second.
            return reporter.updateSessionCount(b, a);
        }
        return 0;
    }

    @Override
    public int getState() throws RemoteException {
        return reporter.getSourceType();
    }

    @Override
    public void registerCallback(EventCallback callback) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.registerListener(callback);
        }
    }

    @Override
    public void unregisterCallback(EventCallback callback) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.unregisterListener(callback);
        }
    }

    @Override
    public void setExtras(Bundle b) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.reportBundle(b);
        }
    }

    /**
     * The three AwvHelper calls below forward without the enabled check.
     */
    @Override
    public void setLevel(int a, int v) throws RemoteException {
        AwvHelper.setFlag(a, v);
    }

    @Override
    public long getTimestamp(int a) throws RemoteException {
        return AwvHelper.getTimestamp(a);
    }

    @Override
    public boolean isFlagSet(int a) throws RemoteException {
        return AwvHelper.isFlagSet(a);
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        return reporter.isReportingEnabled();
    }

    @Override
    public void setEnabled(boolean b) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.setReportingEnabled(b);
        }
    }

    @Override
    public boolean isDebug() throws RemoteException {
        return reporter.isTestMode();
    }

    @Override
    public void setDebug2(boolean debug) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.setTestMode(debug);
        }
    }

    @Override
    public boolean isConnected() throws RemoteException {
        // Returns the reporter's first-run state.
        return reporter.isFirstRun();
    }

    /**
     * Sets the reporter's first-run state, with no enabled check.
     */
    @Override
    public void setDebug(boolean debug) throws RemoteException {
        reporter.setFirstRun(debug);
    }

    @Override
    public void setLastReportTime(long v) throws RemoteException {
        // The last session time is stored and read without the enabled check.
        reporter.setLastSessionTime(v);
    }

    @Override
    public long getLastReportTime() throws RemoteException {
        return reporter.getLastSessionTime();
    }

    @Override
    public void setProperty(String key, String value) throws RemoteException {
        if (AppStateStore.SERVICE_ENABLED.isEnabled()) {
            reporter.logData(key, value);
        }
    }
}
