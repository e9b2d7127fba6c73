/*
 * Records the class name of each destroyed activity under its window token string, so that a crash
 * report can name the activity behind a token. The constructor registers the instance for
 * lifecycle callbacks, and only onActivityDestroyed writes the map. When collect sees an exception
 * whose class name and message match decoded patterns, it cuts the token text out of the message,
 * looks it up, logs the name and puts it in the report's editor.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import com.dorvavik.reader.app.StringDecoder;

public class ActivityNameTracker extends CrashHandler2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Access-ordered map bounded at 50 entries, so the tokens touched longest ago are dropped
     * first.
     */
    private Map<String, String> activityNames = createLruMap(50);

    public ActivityNameTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    private static <K, V> Map<K, V> createLruMap(final int size) {
        // For a size of 50 the initial capacity is 50 * 10 / 7 = 71; the true third argument
        // orders entries by access rather than insertion.
        return new LinkedHashMap<K, V>(size * 10 / 7, 0.7f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after each put: when the 51st entry arrives, the least recently accessed
                // one is removed, so the map never holds more than size entries.
                return size() > size;
            }
        };
    }

    @Override
    public void collect(CrashReport report, Thread uncaughtThread, Throwable exception) {
        // look up the destroyed activity whose window token appears in the exception message
        if (exception.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String exceptionMessage = exception.getMessage();
            int activityTokenStartIndex =
                    exceptionMessage.indexOf(StringDecoder.decode("")) +
                            StringDecoder.decode("").length();
            int activityTokenEndIndex = exceptionMessage.indexOf(StringDecoder.decode(""));
            // The substring between the two markers is taken only when neither index is negative
            // and the end is not before the start.
            if (activityTokenStartIndex >= 0 && activityTokenEndIndex >= 0 && activityTokenEndIndex >= activityTokenStartIndex) {
                String activityToken = exceptionMessage.substring(activityTokenStartIndex, activityTokenEndIndex);
                // A token that was never recorded, or was evicted, gives null, which is then
                // logged and stored as it is.
                String activityName = activityNames.get(activityToken);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + activityName);
                report.getEditor().put(StringDecoder.decode(""), activityName);
            }
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remember the activity's class name under its window token
        try {
            // Any Throwable here, such as a null window or token, is caught, so the callback does
            // not propagate it and the map is left unchanged.
            String activityToken = activity.getWindow().getAttributes().token.toString();
            String activityName = activity.getClass().getSimpleName();
            activityNames.put(activityToken, activityName);
        } catch (Throwable t) {
            // won't put in activity names map
        }
    }
}
