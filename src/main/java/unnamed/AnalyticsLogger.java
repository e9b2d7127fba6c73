/*
 * Packs each analytics event's fields into a fresh Android Bundle and hands it, with one of three
 * integer codes, to a tracker held in a static field. Every public method follows the same order:
 * when BuildConfig.DEBUG is set it writes the arguments to the debug log, then it fills the Bundle
 * under fixed keys, then it calls sendEvent. The tracker is shared by all calls. It is created
 * from trackerKey through ChannelType.create on the first send and reused afterwards. Some methods
 * leave out null or empty arguments, while others store whatever they receive, including null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import com.dorvavik.reader.app.StringDecoder;

public final class AnalyticsLogger {

    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Null until the first sendEvent creates it. Because it is static, every caller of INSTANCE
     * shares it, and nothing shown ever resets it.
     */
    private static EventBuilder tracker;
    private static final String trackerKey = StringDecoder.decode("");
    /**
     * The constructor is private, so callers reach the logging methods only through this single
     * instance.
     */
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    /**
     * Creates the tracker on the first call and then forwards the code and Bundle to it. If
     * ChannelType.create returns null, the field stays null, the check below throws a
     * NullPointerException through Intrinsics.throwNpe, and the next call tries to create the
     * tracker again.
     */
    private final void sendEvent(int eventCode, Bundle params) {
        if (tracker == null) {
            tracker = ChannelType.create(trackerKey);
        }
        EventBuilder currentTracker = tracker;
        if (currentTracker == null) {
            Intrinsics.throwNpe();
        }

        currentTracker.sendWith(eventCode, params);
    }

    public final void logSixFieldEvent(String category, String action, String label, String extra1, String extra2, String extra3) {
        // The log string is built only in debug builds, so release builds skip the concatenation.
        // A null argument is printed as the text "null".
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + "," + StringDecoder.decode("") + extra1 + StringDecoder.decode("") + extra2 + StringDecoder.decode("") + extra3);
        }

        // Every argument is stored even when it is null, because Bundle.putString accepts null
        // values.
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), label);
        params.putString(StringDecoder.decode(""), extra1);
        params.putString(StringDecoder.decode(""), extra2);
        params.putString(StringDecoder.decode(""), extra3);
        // Uses the same code as logFourFieldEvent and logPairEventD.
        this.sendEvent(0x04025875, params);
    }

    public final void logFourFieldEvent(String category, String action, String label, String extra) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + StringDecoder.decode("") + extra);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        // The label is stored only when it is non-null and has at least one character. For
        // example, "" and null are both left out, but " " (length 1) is stored.
        boolean hasLabel = true;
        if (label != null) {
            if (label.length() <= 0) {
                hasLabel = false;
            }

            if (hasLabel) {
                params.putString(StringDecoder.decode(""), label);
            }
        }

        params.putString(StringDecoder.decode(""), extra);
        this.sendEvent(0x04025875, params);
    }

    /**
     * eventName and extra must be non-null; checkParameterIsNotNull throws before anything is
     * logged or sent. category, action and count are optional and are added only when present.
     */
    public final void logLongEvent(String eventName, String category, String action, long duration, Long count, String extra) {
        Intrinsics.checkParameterIsNotNull(eventName, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(extra, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + duration + StringDecoder.decode("") + count + StringDecoder.decode("") + extra);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        if (category != null) {
            params.putString(StringDecoder.decode(""), category);
        }

        if (action != null) {
            params.putString(StringDecoder.decode(""), action);
        }

        // The primitive duration is always stored, even when it is 0.
        params.putLong(StringDecoder.decode(""), duration);
        // count is unboxed only when it is non-null, so a missing count leaves its key absent
        // instead of storing 0.
        if (count != null) {
            long countValue = count.longValue();
            params.putLong(StringDecoder.decode(""), countValue);
        }

        params.putString(StringDecoder.decode(""), extra);
        // 0x05020D75 is the code used here and by the other methods that store a long, and also by
        // logTripleEventAltThree.
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Stores both strings as given and sends them under 0x04020275. logEventAlt and logEventAltTwo
     * build the identical Bundle with the same code.
     */
    public final void logEvent(String eventName, String category) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Same body, keys and code as logEvent.
     */
    public final void logEventAlt(String eventName, String category) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Same body, keys and code as logEvent and logEventAlt.
     */
    public final void logEventAltTwo(String eventName, String category) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Stores three strings, nulls included, under code 0x04020275.
     */
    public final void logTripleEvent(String eventName, String category, String value) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category + StringDecoder.decode("") + value);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), value);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Only id is optional: it is unboxed and stored only when non-null, while the three strings
     * are stored as given. Sent under 0x05020D75.
     */
    public final void logLongIdEvent(String eventName, String category, Long id, String value) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category + StringDecoder.decode("") + id + StringDecoder.decode("") + value);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        if (id != null) {
            long idValue = id.longValue();
            params.putLong(StringDecoder.decode(""), idValue);
        }

        params.putString(StringDecoder.decode(""), value);
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Stores four strings as given under code 0x04020275.
     */
    public final void logQuadEvent(String eventName, String category, String action, String status) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + eventName + StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + status);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), eventName);
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), status);
        this.sendEvent(0x04020275, params);
    }

    /**
     * category, action, label and extra are stored as given. detail follows the same rule as label
     * in logFourFieldEvent: it is skipped when it is null or has length 0.
     */
    public final void logFiveFieldEvent(String category, String action, String label, String detail, String extra) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + StringDecoder.decode("") + detail + StringDecoder.decode("") + extra);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), label);
        boolean hasDetail = true;
        if (detail != null) {
            if (detail.length() <= 0) {
                hasDetail = false;
            }

            if (hasDetail) {
                params.putString(StringDecoder.decode(""), detail);
            }
        }

        params.putString(StringDecoder.decode(""), extra);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Stores three strings as given under code 0x04020275.
     */
    public final void logTripleEventAlt(String category, String action, String label) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), label);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Stores four strings as given under code 0x04020275.
     */
    public final void logQuadEventAlt(String category, String action, String label, String status) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + StringDecoder.decode("") + status);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), label);
        params.putString(StringDecoder.decode(""), status);
        this.sendEvent(0x04020275, params);
    }

    /**
     * Both strings are required and are checked before logging. The long value is always stored,
     * so a value of 0 is still sent.
     */
    public final void logTimedEvent(String category, String action, long value) {
        Intrinsics.checkParameterIsNotNull(category, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + value);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putLong(StringDecoder.decode(""), value);
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Stores three strings as given under code 0x05020D75.
     */
    public final void logTripleEventAltThree(String category, String action, String label) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putString(StringDecoder.decode(""), label);
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Only category is required. label and value are each added only when non-null, so the
     * smallest Bundle holds category alone.
     */
    public final void logOptionalLongEvent(String category, String label, Long value) {
        Intrinsics.checkParameterIsNotNull(category, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + label + StringDecoder.decode("") + value);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        if (label != null) {
            params.putString(StringDecoder.decode(""), label);
        }

        if (value != null) {
            long longValue = value.longValue();
            params.putLong(StringDecoder.decode(""), longValue);
        }

        this.sendEvent(0x05020D75, params);
    }

    /**
     * value is always stored as a long, and the two strings are stored as given, nulls included.
     */
    public final void logLongFieldEvent(String category, String action, long value, String label) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + value + StringDecoder.decode("") + label);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putLong(StringDecoder.decode(""), value);
        params.putString(StringDecoder.decode(""), label);
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Same as logLongFieldEvent plus one more string, all stored as given under 0x05020D75.
     */
    public final void logLongFieldsEvent(String category, String action, long value, String label, String extra) {
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + value + StringDecoder.decode("") + label + StringDecoder.decode("") + extra);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        params.putLong(StringDecoder.decode(""), value);
        params.putString(StringDecoder.decode(""), label);
        params.putString(StringDecoder.decode(""), extra);
        this.sendEvent(0x05020D75, params);
    }

    /**
     * Both strings are required and checked before anything is logged. Sent under code 0x04025875.
     */
    public final void logPairEventD(String category, String action) {
        Intrinsics.checkParameterIsNotNull(category, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + category + StringDecoder.decode("") + action);
        }

        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), category);
        params.putString(StringDecoder.decode(""), action);
        this.sendEvent(0x04025875, params);
    }
}
