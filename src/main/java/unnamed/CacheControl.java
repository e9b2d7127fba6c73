/*
 * Holds the cache directives of an HTTP message as typed fields and converts between them and
 * header text. parse scans every header whose name matches one of two decoded names, splits each
 * value into a directive and an optional parameter, and sets the matching field. toString returns
 * the raw text kept by parse when it can stand for the result, otherwise builds text from the
 * fields and caches it. The Builder sets only a subset of fields and is used for the two preset
 * constants.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.internal.http.HttpHeaders;

public final class CacheControl {

    /**
     * Preset with only noCache set; every duration stays -1.
     */
    public static final CacheControl FORCE_NETWORK = new CacheControl.Builder().noCache().build();

    /**
     * Preset with onlyIfCached and the largest maxStale the builder can hold, Integer.MAX_VALUE
     * seconds.
     */
    public static final CacheControl FORCE_CACHE = new CacheControl.Builder()
            .onlyIfCached()
            .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
            .build();
    private final boolean noCache;
    private final boolean noStore;
    /**
     * Durations are in seconds, with -1 meaning the directive was absent.
     */
    private final int maxAgeSeconds;
    private final int sMaxAgeSeconds;
    private final boolean isPrivate;
    private final boolean isPublic;
    private final boolean mustRevalidate;
    /**
     * A stale directive with no number parses to Integer.MAX_VALUE rather than -1.
     */
    private final int maxStaleSeconds;
    private final int minFreshSeconds;
    private final boolean onlyIfCached;
    private final boolean noTransform;

    /**
     * Raw header text kept by parse, or null; toString fills it on first use, so it doubles as the
     * cache for the built text.
     */
    String headerValue;

    private CacheControl(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds,
                         boolean isPrivate, boolean isPublic, boolean mustRevalidate, int maxStaleSeconds,
                         int minFreshSeconds, boolean onlyIfCached, boolean noTransform,
                         String headerValue) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.headerValue = headerValue;
    }

    /**
     * Fields the Builder cannot set get fixed defaults (sMaxAge -1, the three flags false), and
     * headerValue stays null, so toString builds text on its first call.
     */
    CacheControl(CacheControl.Builder builder) {
        this.noCache = builder.noCache;
        this.noStore = builder.noStore;
        this.maxAgeSeconds = builder.maxAge;
        this.sMaxAgeSeconds = -1;
        this.isPrivate = false;
        this.isPublic = false;
        this.mustRevalidate = false;
        this.maxStaleSeconds = builder.maxStale;
        this.minFreshSeconds = builder.minFresh;
        this.onlyIfCached = builder.onlyIfCached;
        this.noTransform = builder.noTransform;
    }

    public boolean noCacheFlag() {
        return noCache;
    }

    public boolean noStoreFlag() {
        return noStore;
    }

    public int maxAge() {
        return maxAgeSeconds;
    }

    public boolean isPrivateFlag() {
        return isPrivate;
    }

    public boolean isPublicFlag() {
        return isPublic;
    }

    public boolean mustRevalidateFlag() {
        return mustRevalidate;
    }

    public int maxStale() {
        return maxStaleSeconds;
    }

    public int minFresh() {
        return minFreshSeconds;
    }

    public boolean onlyIfCachedFlag() {
        return onlyIfCached;
    }

    public static CacheControl parse(Headers headers) {
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;

        // Cleared when the first-name header appears more than once or any second-name header
        // appears, because then no single raw value stands for all parsed directives.
        boolean canUseHeaderValue = true;
        String headerValue = null;

        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);

            if (name.equalsIgnoreCase(StringDecoder.decode(""))) {
                if (headerValue != null) {
                    canUseHeaderValue = false;
                } else {
                    headerValue = value;
                }
            } else if (name.equalsIgnoreCase(StringDecoder.decode(""))) {
                canUseHeaderValue = false;
            } else {
                // Headers with other names are skipped before their value is scanned.
                continue;
            }

            // Each pass consumes one directive; pos always ends just past the character that
            // stopped it, so the loop ends once pos reaches or passes the value length.
            for (int pos = 0; pos < value.length(); ) {
                int tokenStart = pos;
                pos = HttpHeaders.skipUntil(value, pos, StringDecoder.decode(""));

                String directive = value.substring(tokenStart, pos).trim();
                String parameter;

                // No parameter when the token ended at the end of the value or at ',' or ';'; the
                // increment steps over that separator, or past the end, which ends the loop.
                if (pos == value.length() || value.charAt(pos) == ',' || value.charAt(pos) == ';') {
                    pos++;
                    parameter = null;
                } else {
                    // Otherwise pos is on the character between directive name and parameter; step
                    // over it and any following whitespace.
                    pos++;
                    pos = HttpHeaders.skipWhitespace(value, pos);

                    // Quoted parameter: read up to the next stop character, then skip one more
                    // character to pass the closing delimiter.
                    if (pos < value.length() && value.charAt(pos) == '\"') {
                        pos++;
                        int parameterStart = pos;
                        pos = HttpHeaders.skipUntil(value, pos, StringDecoder.decode(""));
                        parameter = value.substring(parameterStart, pos);
                        pos++;
                    } else {
                        // Unquoted parameter: read up to the next stop character and trim the
                        // surrounding spaces.
                        int parameterStart = pos;
                        pos = HttpHeaders.skipUntil(value, pos, StringDecoder.decode(""));
                        parameter = value.substring(parameterStart, pos).trim();
                    }
                }

                // Names match case-insensitively; unknown directives fall through unchanged, and a
                // repeated directive overwrites the value set by an earlier one.
                if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    // With default -1, a missing or unreadable parameter leaves the duration
                    // marked absent.
                    maxAgeSeconds = HttpHeaders.parseSeconds(parameter, -1);
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HttpHeaders.parseSeconds(parameter, -1);
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    // The default here is Integer.MAX_VALUE, so a bare directive with no number
                    // imposes no staleness limit.
                    maxStaleSeconds = HttpHeaders.parseSeconds(parameter, Integer.MAX_VALUE);
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    minFreshSeconds = HttpHeaders.parseSeconds(parameter, -1);
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if (StringDecoder.decode("").equalsIgnoreCase(directive)) {
                    noTransform = true;
                }
            }
        }

        if (!canUseHeaderValue) {
            headerValue = null;
        }
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, headerValue);
    }


    @Override
    public String toString() {
        // Lazily cached without locking: two threads may each build the text, but both derive it
        // from the same final fields.
        String result = headerValue;
        return result != null ? result : (headerValue = buildHeaderValue());
    }

    /**
     * Appends each set directive followed by a decoded separator; durations are written as decoded
     * prefix, number, then decoded separator.
     */
    private String buildHeaderValue() {
        StringBuilder result = new StringBuilder();
        if (noCache) result.append(StringDecoder.decode(""));
        if (noStore) result.append(StringDecoder.decode(""));
        if (maxAgeSeconds != -1) result.append(StringDecoder.decode("")).append(maxAgeSeconds).append(StringDecoder.decode(""));
        if (sMaxAgeSeconds != -1) result.append(StringDecoder.decode("")).append(sMaxAgeSeconds).append(StringDecoder.decode(""));
        if (isPrivate) result.append(StringDecoder.decode(""));
        if (isPublic) result.append(StringDecoder.decode(""));
        if (mustRevalidate) result.append(StringDecoder.decode(""));
        if (maxStaleSeconds != -1) result.append(StringDecoder.decode("")).append(maxStaleSeconds).append(StringDecoder.decode(""));
        if (minFreshSeconds != -1) result.append(StringDecoder.decode("")).append(minFreshSeconds).append(StringDecoder.decode(""));
        if (onlyIfCached) result.append(StringDecoder.decode(""));
        if (noTransform) result.append(StringDecoder.decode(""));

        // With nothing set the builder is empty, and deleting two characters from it would throw
        // StringIndexOutOfBoundsException, so an empty string is returned first.
        if (result.length() == 0) {
            return "";
        }
        // drop the trailing separator
        result.delete(result.length() - 2, result.length());
        return result.toString();
    }

    /**
     * Durations start at -1 (absent) and flags at false; each setter returns this for chaining.
     */
    public static final class Builder {
        boolean noCache;
        boolean noStore;
        int maxAge = -1;
        int maxStale = -1;
        int minFresh = -1;
        boolean onlyIfCached;
        boolean noTransform;

        public CacheControl.Builder noCache() {
            this.noCache = true;
            return this;
        }

        public CacheControl.Builder maxStale(int maxStale, TimeUnit timeUnit) {
            // A negative value is rejected. The converted seconds are clamped, so
            // maxStale(Integer.MAX_VALUE, TimeUnit.DAYS) stores Integer.MAX_VALUE instead of an
            // overflowed int.
            if (maxStale < 0) throw new IllegalArgumentException(StringDecoder.decode("") + maxStale);
            long maxStaleSecondsLong = timeUnit.toSeconds(maxStale);
            this.maxStale = maxStaleSecondsLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxStaleSecondsLong;
            return this;
        }

        public CacheControl.Builder onlyIfCached() {
            this.onlyIfCached = true;
            return this;
        }

        /**
         * Each call creates a new instance from the current settings.
         */
        public CacheControl build() {
            return new CacheControl(this);
        }
    }


}
