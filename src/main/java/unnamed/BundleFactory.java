/*
 * Builds Bundles of event parameters, one overload per event shape, with every key taken from
 * StringDecoder.decode. Most numeric arguments are turned into text with String.valueOf, so the
 * receiver reads them as strings. The overloads with a timestamp or an effectiveMs store typed
 * long and int values instead. Each call creates a new Bundle, and nothing is shared between
 * calls.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

public class BundleFactory {
    /**
     * The id is stored as its decimal text, for example 42 becomes "42"; the second entry pairs
     * two decoded constants, so it never depends on the arguments.
     */
    public static Bundle createBundle(long id, String event, String downloadTask) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), downloadTask);
        return bundle;
    }

    /**
     * Same shape as the string overload, but the size is written as text (currentSize 1024 becomes
     * "1024") and the event is put last.
     */
    public static Bundle createBundle(long id, String event, int currentSize) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(currentSize));
        bundle.putString(StringDecoder.decode(""), event);
        return bundle;
    }

    /**
     * The numeric price goes in as text next to the price string. The three int arguments are
     * converted with String.valueOf. String arguments pass through as given, including null.
     */
    public static Bundle createBundle(long bidPriceNumeric, String bidPrice, String otherData, String strategy, String trace_id,
                                       int poolNumber, String poolProvider, int cacheStatus,
                                       String fromNetwork, int templateStyle) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(bidPriceNumeric));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), bidPrice);
        bundle.putString(StringDecoder.decode(""), strategy);
        bundle.putString(StringDecoder.decode(""), otherData);
        bundle.putString(StringDecoder.decode(""), trace_id);
        bundle.putString(StringDecoder.decode(""), String.valueOf(poolNumber));
        bundle.putString(StringDecoder.decode(""), poolProvider);
        bundle.putString(StringDecoder.decode(""), String.valueOf(cacheStatus));
        bundle.putString(StringDecoder.decode(""), fromNetwork);
        bundle.putString(StringDecoder.decode(""), String.valueOf(templateStyle));
        return bundle;
    }

    /**
     * Only two entries, both from the arguments, with no constant entry.
     */
    public static Bundle createBundle(String event, String eventKey) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), eventKey);
        return bundle;
    }

    /**
     * Unlike most overloads this one mixes types: timestamp is a long, and templateStyle and
     * number are ints. isSkipped is stored as int 1 or 0, not as a boolean, so readers must use
     * getLong and getInt for those keys.
     */
    public static Bundle createBundle(String downloadTask, int param, long timestamp, int templateStyle, boolean isSkipped, int number) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), downloadTask);
        bundle.putString(StringDecoder.decode(""), String.valueOf(param));
        bundle.putLong(StringDecoder.decode(""), timestamp);
        bundle.putInt(StringDecoder.decode(""), templateStyle);
        bundle.putInt(StringDecoder.decode(""), number);
        bundle.putInt(StringDecoder.decode(""), isSkipped ? 1 : 0);
        return bundle;
    }

    /**
     * The id is written after the event and network values; renderStyle becomes text, for example
     * 3 becomes "3".
     */
    public static Bundle createBundle(long id, String event, String fromNetwork, String notificationId, int renderStyle, String matchedKeys) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), fromNetwork);
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), notificationId);
        bundle.putString(StringDecoder.decode(""), String.valueOf(renderStyle));
        bundle.putString(StringDecoder.decode(""), matchedKeys);
        return bundle;
    }

    /**
     * Same layout as the previous overload, but it adds the two score strings and drops
     * fromNetwork.
     */
    public static Bundle createBundle(long id, String karwScore, String event, String notificationId, int renderStyle, String matchedKeys, String affinityScore) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), karwScore);
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), String.valueOf(id));
        bundle.putString(StringDecoder.decode(""), affinityScore);
        bundle.putString(StringDecoder.decode(""), notificationId);
        bundle.putString(StringDecoder.decode(""), String.valueOf(renderStyle));
        bundle.putString(StringDecoder.decode(""), matchedKeys);
        return bundle;
    }

    /**
     * effectiveMs and templateStyle are both stored with putLong, so templateStyle is widened to a
     * long and must be read back with getLong.
     */
    public static Bundle createBundle(String from, String to, String medium, long effectiveMs, int templateStyle, String displayId) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), from);
        bundle.putString(StringDecoder.decode(""), to);
        bundle.putString(StringDecoder.decode(""), medium);
        bundle.putLong(StringDecoder.decode(""), effectiveMs);
        bundle.putLong(StringDecoder.decode(""), templateStyle);
        bundle.putString(StringDecoder.decode(""), displayId);
        return bundle;
    }
}
