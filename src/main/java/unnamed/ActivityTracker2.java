package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.ref.WeakReference;

public class ActivityTracker2 extends CrashHandler2 implements Application.ActivityLifecycleCallbacks {
    private Application application;
    public static final String tag = StringDecoder.decode("");
    private static final Object lock = new Object();
    private static int maxRecords = 50;
    private static String[] records = new String[maxRecords];
    private static int recordIndex = 0;
    private static WeakReference<Activity> topActivity;

    public ActivityTracker2(Application context) {
        application = context;
        application.registerActivityLifecycleCallbacks(this);
    }

    private static void addRecord(String name, String event) {
        String record = name + StringDecoder.decode("") + event;

        synchronized (lock) {
            if (recordIndex >= maxRecords) {
                recordIndex = 0;
            }
            records[recordIndex] = record;
            recordIndex++;
        }
    }

    @Override
    public void collect(CrashReport report, Thread thread, Throwable error) {
        dumpRecords(report);
    }

    @Override
    public void onFinished() {
        if (topActivity != null) {
            Activity activity = topActivity.get();
            if (activity != null) {
                activity.finish();
                topActivity = null;
            }
        }
    }

    private void dumpRecords(CrashReport report) {
        synchronized (lock) {
            StringBuilder result = new StringBuilder();
            try {
                int index = 0;
                for (int i = recordIndex; i < maxRecords; i++) {
                    if (records[i] == null) {
                        continue;
                    }
                    result.append(index);
                    result.append(StringDecoder.decode(""));
                    result.append(records[i]);
                    result.append(StringDecoder.decode(""));
                    index++;
                }
                for (int i = 0; i < recordIndex; i++) {
                    if (records[i] == null) {
                        continue;
                    }
                    result.append(index);
                    result.append(StringDecoder.decode(""));
                    result.append(records[i]);
                    result.append(StringDecoder.decode(""));
                    index++;
                }
            } catch (Throwable ignored) {
            }
            CrashReport.CacheEditor store = report.getEditor();
            store.put(tag, result.toString());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        if (topActivity == null) {
            return;
        }
        if (activity == topActivity.get()) {
            topActivity.clear();
            topActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
