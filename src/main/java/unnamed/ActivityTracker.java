/*
 * Watches the app's activity lifecycle and reports foreground and background transitions,
 * resume-to-pause spans and create-to-destroy spans to a reporting service. register installs one
 * instance on the Application and seeds the static foreground clock, and from then on the platform
 * drives the callbacks. startedCount counts started activities: the first start and the stop that
 * brings the remote count to zero send extra reports, and queryCount asks the remote EventService
 * for that count. Resume and pause share the static foregroundSince, which resume stamps and pause
 * measures from and then resets to 0. A static WeakReference keeps the last resumed activity
 * without holding it in memory.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.ref.WeakReference;
import bolts.Continuation;
import bolts.Task;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock millis of the last stop after which the service reported no started activities.
     * It starts at 0, so the first such stop sees a delta equal to the current time, far above
     * 60000, and takes the full-stop path.
     */
    private long lastStopTime;
    private AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Maps each started activity to the key made when it started; onActivityStopped removes the
     * entry and hands the key to the stop reports.
     */
    private HashMap<Activity, String> activitySessions = new HashMap<>(20);
    /**
     * Wall-clock time of the earliest tracked create since the count last reached zero, or of the
     * last reported destroy; 0 means unset.
     */
    private AtomicLong createdTime = new AtomicLong(0);
    private AtomicInteger createdCount = new AtomicInteger(0);

    /**
     * elapsedRealtime at the last tracked resume, or 0 after a pause has consumed it.
     */
    private static AtomicLong foregroundSince = new AtomicLong(0);
    private static ConcurrentHashMap<String, Long> timings = new ConcurrentHashMap<>();
    private static WeakReference<Activity> currentActivity;

    /**
     * Returns null before any resume, or once the last resumed activity has been
     * garbage-collected.
     */
    static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        // Seeds the clock so that a pause arriving before any tracked resume still measures from
        // registration.
        foregroundSince.set(SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AppServiceClient.getFlagFor(AppStateStore.ACTIVITY_TRACKING)) {
            // Only the first create after a reset stamps the time, so later creates keep the
            // earliest start.
            if (!(createdTime.get() != 0)) {
                createdTime.set(System.currentTimeMillis());
            }
            createdCount.incrementAndGet();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count of zero means no activity is started, so this start brings the app to the
        // foreground.
        if (startedCount.get() == 0) {
            long elapsed = System.currentTimeMillis() - AppServiceClient.getDuration();

            // More than 30 s since the stored value, or a negative gap when the clock moved back,
            // counts as a new session. For example, a 45,000 ms gap sends both reports, while a
            // 10,000 ms gap sends only the int code below.
            if (elapsed > 30000 || elapsed < 0) {
                if (!AppServiceClient.isTracking()) {
                    Bundle b = new Bundle();
                    b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    ReportFacade.getReporter().sendWith(84034933, b);
                }

                Bundle act = new Bundle();
                act.putString(StringDecoder.decode(""), activity.getClass().getSimpleName());
                act.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                ReportFacade.getReporter().sendWith(84034677, act);

                AppServiceClient.setDebug(false);
            }

            AppServiceClient.sendIntCode(2097152);
        }

        // Increments first and passes the new count to the service; the returned value is not used
        // here.
        queryCount(startedCount.incrementAndGet());

        // The key is the start's wall-clock millis as text, so two starts in the same millisecond
        // share a key.
        String key = "" + System.currentTimeMillis();
        activitySessions.put(activity, key);

        ReportFacade.getReporter().build().create().create(key);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // Stored before the flag check, so getCurrentActivity works even when resume tracking is
        // off.
        currentActivity = new WeakReference<>(activity);
        if (AppServiceClient.getFlagFor(AppStateStore.RESUME_TRACKING)) {
            foregroundSince.set(SystemClock.elapsedRealtime());

            Bundle b = new Bundle();
            b.putInt(StringDecoder.decode(""), 16);

            String proc = ProcessInfo.getProcessName();
            // The resume bundle is sent only when a process name is available.
            if (!TextUtils.isEmpty(proc)) {
                b.putString(StringDecoder.decode(""), proc);
                AppServiceClient.sendBundle(b);
            }
        }
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (AppServiceClient.getFlagFor(AppStateStore.RESUME_TRACKING)) {
            final String proc = ProcessInfo.getProcessName();
            if (!TextUtils.isEmpty(proc)) {
                Bundle b = new Bundle();
                b.putInt(StringDecoder.decode(""), 32);
                b.putString(StringDecoder.decode(""), proc);

                long start = foregroundSince.get();
                // A zero start means no resume stamp was taken; the clock is restarted and event
                // 12 is reported.
                if (start == 0) {
                    foregroundSince.set(SystemClock.elapsedRealtime());
                    ReportFacade.reportEvent(12);
                }

                long duration = SystemClock.elapsedRealtime() - start;
                b.putLong(StringDecoder.decode(""), duration);

                AppServiceClient.sendBundle(b);
                // Cleared so that a second pause without a resume in between takes the zero-start
                // branch above.
                foregroundSince.set(0);

                // Follow-up report 1.2 s after the pause
                Task.delay(1200).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> t) throws Exception {
                        return sendFollowUp(t);
                    }

                    public Void sendFollowUp(Task<Void> t) throws Exception {
                        Bundle stop = new Bundle();
                        stop.putInt(StringDecoder.decode(""), 8);
                        stop.putString(StringDecoder.decode(""), proc);
                        AppServiceClient.sendBundle(stop);
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrements before the session lookup; the new count goes to the service, which returns 0
        // if it is unreachable or the call fails.
        int remaining = startedCount.decrementAndGet();
        String key = activitySessions.remove(activity);

        int inBackground = queryCount(remaining);

        // Zero from the service means no activity remains started, so the app is treated as gone
        // to the background.
        if (inBackground == 0) {
            Bundle off = new Bundle();
            off.putInt(StringDecoder.decode(""), 512);
            AppServiceClient.sendBundle(off);

            long now = System.currentTimeMillis();
            long delta = now - lastStopTime;

            // For example, a last background stop 40,000 ms ago takes the plain report, while
            // 90,000 ms, or a negative delta after a clock change, takes the full-stop report with
            // its extra code.
            if (delta >= 0 && delta <= 60000) {
                reportStop(activity, key);
            } else {
                reportFullStop(activity, key);
            }

            AppServiceClient.sendIntCode(2048);
            // Updated only on the background path, so stops that leave other activities started
            // don't move it.
            lastStopTime = now;
        } else {
            reportStop(activity, key);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (AppServiceClient.getFlagFor(AppStateStore.ACTIVITY_TRACKING)) {
            String proc = ProcessInfo.getProcessName();

            long now = System.currentTimeMillis();
            long created = createdTime.get();
            // With no recorded create, created becomes now, so now - created is usually 0 and
            // nothing is reported or decremented.
            if (created == 0) created = System.currentTimeMillis();

            if (now - created > 0) {
                Bundle entry = new Bundle();
                entry.putInt(StringDecoder.decode(""), 256);
                entry.putString(StringDecoder.decode(""), proc);
                entry.putLong(StringDecoder.decode(""), created);
                entry.putLong(StringDecoder.decode(""), now);
                AppServiceClient.sendBundle(entry);

                // The count drops only when a span was reported; at zero the start is cleared,
                // otherwise the next destroy measures from this one.
                int remaining = createdCount.decrementAndGet();
                if (remaining == 0) {
                    createdTime.set(0);
                } else {
                    createdTime.set(now);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /**
     * Sends the count together with this process's pid; returns 0 when no service is bound or the
     * remote call throws.
     */
    private int queryCount(int n) {
        try {
            EventService svc = AppServiceClient.getService(AppServiceClient.getContext());
            if (svc != null) {
                return svc.queryState(n, android.os.Process.myPid());
            }
        } catch (RemoteException ignored) {}
        return 0;
    }

    /**
     * A full stop is the normal activity report followed by an extra int code.
     */
    private void reportFullStop(Activity activity, String key) {
        reportActivity(activity, key);
        AppServiceClient.sendIntCode(1048642);
    }

    private void reportStop(Activity activity, String key) {
        reportActivity(activity, key);
    }

    /**
     * key may be null when the activity never went through onActivityStarted with this tracker.
     */
    private void reportActivity(Activity activity, String key) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), activity.getClass().getSimpleName());
        ReportFacade.getReporter()
                .build()
                .setUserProperty(key)
                .sendWith(84040821, b);
    }
}
