/*
 * Offers static entry points that build event bundles and send them through one lazily created
 * EventBuilder under fixed event codes. Most methods first check a gate, such as the timing flag
 * equalling 1 or a SamplingUtils limit, and return silently when it fails. getReporter creates the
 * builder once under the class lock.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

public class ReportFacade {
    private static EventBuilder reporter;

    public static EventBuilder getReporter() {
        if (reporter == null) {
            synchronized (ReportFacade.class) {
                if (reporter == null) {
                    reporter = ChannelType.create(StringDecoder.decode(""));
                }
            }
        }
        return reporter;
    }

    /**
     * Adds the event id to the caller's bundle, changing it in place; a null bundle is replaced
     * with a fresh one.
     */
    public static void reportEventWithExtras(int eventId, Bundle extras) {
        if (AppServiceClient.getTimeFor(AppStateStore.TIMING_ENABLED) != 1) return;
        if (!SamplingUtils.passesLimitD(AppServiceClient.getContext())) return;

        if (extras == null) {
            extras = new Bundle();
        }
        extras.putInt(StringDecoder.decode(""), eventId);
        getReporter().build().create().sendWith(67253109, extras);
    }

    /**
     * Uses the same gate as reportEventWithExtras and also logs the same bundle through
     * EventReporter3.
     */
    public static void reportEvent(int eventId) {
        if (AppServiceClient.getTimeFor(AppStateStore.TIMING_ENABLED) != 1) return;
        if (!SamplingUtils.passesLimitD(AppServiceClient.getContext())) return;

        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(""), eventId);
        getReporter().build().create().sendWith(67253109, b);

        EventReporter3.logEventWithExtras(StringDecoder.decode(""), b);
    }

    public static void reportDetailedEvent(String source, String category,
                                           long durationMs, long value,
                                           String tag4, String tag5,
                                           long intVal6, long intVal7, long intVal8,
                                           long intVal9, long intVal10, long refUpdateTime,
                                           int accountType, long listUpdateTime,
                                           String extra) {

        // A source equal to the decoded constant skips sampling; any other source, null included,
        // must pass passesLimitC.
        if (!StringDecoder.decode("").equals(source)) {
            if (!SamplingUtils.passesLimitC(AppServiceClient.getContext())) return;
        }

        // Computes a status from six timing values; its code and message go into the bundle next
        // to the raw values.
        ResultStatus status = DurationFormatter.format(intVal6, intVal7, intVal8, intVal9, intVal10, refUpdateTime);

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), source);
        b.putString(StringDecoder.decode(""), category);
        b.putLong(StringDecoder.decode(""), durationMs);
        b.putLong(StringDecoder.decode(""), value);
        b.putString(StringDecoder.decode(""), tag4);
        b.putString(StringDecoder.decode(""), tag5);
        b.putLong(StringDecoder.decode(""), intVal7);
        b.putLong(StringDecoder.decode(""), intVal8);
        b.putLong(StringDecoder.decode(""), refUpdateTime);
        b.putLong(StringDecoder.decode(""), intVal6);
        b.putLong(StringDecoder.decode(""), intVal9);
        b.putLong(StringDecoder.decode(""), intVal10);
        b.putLong(StringDecoder.decode(""), status.getCode());
        b.putString(StringDecoder.decode(""), status.getMessage());
        b.putInt(StringDecoder.decode(""), accountType);
        b.putLong(StringDecoder.decode(""), listUpdateTime);
        b.putString(StringDecoder.decode(""), extra);

        getReporter().build().create().sendWith(67283317, b);
    }

    /**
     * Gated only by sampling limit A, with no timing-flag check; null strings are stored as null
     * bundle values.
     */
    public static void reportStringEvent(String key, String category, String typeTag,
                                         String fileHash, String encodedParams) {
        if (SamplingUtils.passesLimitA(AppServiceClient.getContext())) {
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(""), key);
            b.putString(StringDecoder.decode(""), category);
            b.putString(StringDecoder.decode(""), typeTag);
            b.putString(StringDecoder.decode(""), fileHash);
            b.putString(StringDecoder.decode(""), encodedParams);
            getReporter().build().create().sendWith(67276405, b);
        }
    }
}
