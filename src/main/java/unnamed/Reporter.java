/*
 * Builds the JSON parameter string shared by report requests and keeps, across all callers, which
 * app ids have been reported.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Reporter {

    private static final Reporter INSTANCE = new Reporter();
    /**
     * CopyOnWriteArraySet lets report and getCommonParam run from different threads, and repeated
     * ids are stored once.
     */
    private static final Set<String> reportedAppIds = new CopyOnWriteArraySet<>();

    private Reporter() {
    }

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public static void report(String[] appIds) {
        // A null array is ignored; otherwise every element is added.
        if (appIds != null) {
            Collections.addAll(reportedAppIds, appIds);
        }
    }

    public String getCommonParam(Context context, String versionName, String deviceKey, String appId) {
        JSONObject param = new JSONObject();
        try {
            param.put("pkg", context.getPackageName());
            // JSONObject.put drops a key whose value is null, so a null versionName, deviceKey or
            // appId is left out of the output.
            param.put("versionName", versionName);
            param.put("deviceKey", deviceKey);
            param.put("appId", appId);
            // True only if appId was passed to report earlier in this process; the set is not
            // persisted.
            param.put("reported", reportedAppIds.contains(appId));
            param.put("sdk", Build.VERSION.SDK_INT);
            param.put("model", Build.MODEL);
        } catch (JSONException e) {
            // On a JSON error the fields added so far are still returned, so the string may lack
            // later keys.
            return param.toString();
        }
        return param.toString();
    }
}
