/*
 * Decides from a Bundle whether to upload a stats bundle, then builds and sends it while keeping
 * counters in shared preferences. showPromptIfNeeded does nothing offline or when the bundle lacks
 * the expected key. If verifyRequest passes, it only reports event 7. Otherwise an EventHolder
 * schedule judges the time since a stored timestamp together with two stored counts. sendFeedback
 * stamps the current time, adds fields to the session's stats under sampling checks, uploads them
 * and updates counters from the result code.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Map;

public class ReviewPrompter {

    protected void showPromptIfNeeded(Bundle data, AnalyticsHandler sessionProxy) {
        // Nothing runs without a network connection.
        if (!NetworkUtils2.isOnline(AppServiceClient.getContext())) {
            return;
        }
        // Only a bundle holding the expected key goes further; a null bundle does nothing.
        if (data != null && data.containsKey(StringDecoder.decode(""))) {
            // When verifyRequest accepts the session config, the upload path is skipped and only
            // event 7 is reported.
            if (EventReporter.verifyRequest(sessionProxy.getSession().getConfig())) {
                ReportFacade.reportEvent(7);
            } else {
                alex.analytics.events.EventHolder schedule = (alex.analytics.events.EventHolder) data.getParcelable(StringDecoder.decode(""));
                SharedPreferences preferences = SharedPrefs2.getPrefs();
                // Both counts default to 0 when they are absent from preferences.
                int launchCount = preferences.getInt(StringDecoder.decode(""), 0);
                int launchCountThreshold = preferences.getInt(StringDecoder.decode(""), 0);

                ReportInfoProxy appInfoProxy = sessionProxy.getSession().getConfig();
                // The elapsed time is now minus the stored timestamp, so with no stored value it
                // equals the full current time in milliseconds.
                if (schedule != null && schedule.accepts(System.currentTimeMillis() - preferences.getLong(StringDecoder.decode(""), 0L), launchCount, launchCountThreshold)) {
                    sendFeedback(sessionProxy, preferences, launchCount, appInfoProxy);
                }
            }
        }

    }

    private void sendFeedback(AnalyticsHandler sessionProxy, SharedPreferences preferences, int launchCount, ReportInfoProxy appInfoProxy) {
        SharedPreferences.Editor editor = preferences.edit();
        // The timestamp is written before the stats are checked, so even a run with empty stats
        // counts for the next elapsed-time check.
        editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        Bundle reviewPromptData = sessionProxy.getSession().collectStats();
        // A null or empty stats bundle ends the run after saving only the new timestamp.
        if (reviewPromptData == null || reviewPromptData.size() <= 0) {
            editor.apply();
            return;
        }

        // The SDK version and app name are added only when the config exists and the first
        // sampling check passes.
        if (appInfoProxy != null && SamplingUtils.passesLimitG(AppServiceClient.getContext())) {
            reviewPromptData.putString(StringDecoder.decode(""), appInfoProxy.getSdkVersion());
            reviewPromptData.putString(StringDecoder.decode(""), appInfoProxy.getAppName());
        }
        reviewPromptData.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (SamplingUtils.passesLimitF(AppServiceClient.getContext())) {
            // Each config map entry is copied in as a string, with a fixed suffix appended to its
            // key.
            for (Map.Entry<String, String> entry : ConfigMapLoader.getConfigMap().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                reviewPromptData.putString(key + StringDecoder.decode(""), value);
            }
        }
        if (SamplingUtils.passesLimitE(AppServiceClient.getContext())) {
            // The version lookups for two packages are optional: any failure, such as a missing
            // package, is swallowed and the bundle is sent without them.
            try {
                PackageManager manager = AppServiceClient.getContext().getPackageManager();
                PackageInfo sessionInfo = manager.getPackageInfo(StringDecoder.decode(""), 0);
                PackageInfo appInfo = manager.getPackageInfo(StringDecoder.decode(""), 0);
                reviewPromptData.putString(StringDecoder.decode(""), sessionInfo.versionName);
                reviewPromptData.putString(StringDecoder.decode(""), appInfo.versionName);
            } catch (Throwable throwable) {
            }
        }
        reviewPromptData.putBoolean(StringDecoder.decode(""), ChannelType.isEnabled());
        // The upload reports back through a callback, which writes counters through the same
        // editor captured here.
        sessionProxy.getUploader().upload(reviewPromptData, appInfoProxy, new EventUploader.UploadCallback() {
            @Override
            public void onResult(int statusCode) {
                // A successful upload resets the failure count and bumps the success count
                if (statusCode == 0) {
                    SharedPrefs2.putIntInEditor(StringDecoder.decode(""), 0, editor);
                    SharedPrefs2.putIntInEditor(StringDecoder.decode(""), preferences.getInt(StringDecoder.decode(""), 0) + 1, editor);
                } else {
                    // On any non-zero status, one key gets the count read at the start plus one.
                    SharedPrefs2.putIntInEditor(StringDecoder.decode(""), launchCount + 1, editor);
                }
                editor.apply();
            }
        });
        // Commits the timestamp now, whenever the upload callback later runs.
        editor.apply();
    }
}
