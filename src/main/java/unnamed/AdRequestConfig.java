/*
 * Holds the request URL, type, app id, channel and token, filled in through a Builder. The
 * timeout, retry count and backoff value are fixed and have no setters. The static setters let the
 * nested Builder write the private fields. AdLoader reads the retry values, and AdRequest reads
 * the URL, type, app id and channel.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;

/**
 * 请求配置，采用构建者模式。
 *
 */
public final class AdRequestConfig {

    private int type;
    /**
     * 请求地址。
     */
    private String url;
    private String appId;
    private String channel;
    private String token;

    /**
     * The static setters are the Builder's route to the private fields. Fields that are never set
     * stay 0 or null.
     */
    public static final void setType(AdRequestConfig config, int type) {
        config.type = type;
    }

    public static final void setUrl(AdRequestConfig config, String url) {
        config.url = url;
    }

    public static final void setAppId(AdRequestConfig config, String appId) {
        config.appId = appId;
    }

    public static final void setChannel(AdRequestConfig config, String channel) {
        config.channel = channel;
    }

    public static final void setToken(AdRequestConfig config, String token) {
        config.token = token;
    }

    public final String getUrl() {
        return url;
    }

    public final int getType() {
        return type;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getChannel() {
        return channel;
    }

    public final float getThreshold() {
        return threshold;
    }

    public final int getTimeoutMillis() {
        return timeoutMillis;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * These values are final, so every config gets a 15000 ms timeout, 0 retries and a 0.5 backoff
     * multiplier.
     */
    private final float threshold = 0.5f;
    private final int timeoutMillis = 15 * 1000;
    private final int retryCount = 0;

    private AdRequestConfig() {}

    public AdRequestConfig(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Builder
     */
    public static final class Builder {
        /**
         * The Builder creates one config up front, and each with* call mutates that same instance.
         */
        private final AdRequestConfig config = new AdRequestConfig(null);

        public final Builder withUrl(String url) {
            Intrinsics.checkParameterIsNotNull(url, StringDecoder.decode(""));
            setUrl(config, url);
            return this;
        }

        /**
         * withType is the only setter without a null check, because it takes a primitive.
         */
        public final Builder withType(int type) {
            setType(config, type);
            return this;
        }

        public final Builder withAppId(String appId) {
            Intrinsics.checkParameterIsNotNull(appId, StringDecoder.decode(""));
            setAppId(config, appId);
            return this;
        }

        public final Builder withChannel(String channel) {
            Intrinsics.checkParameterIsNotNull(channel, StringDecoder.decode(""));
            setChannel(config, channel);
            return this;
        }

        public final Builder withToken(String token) {
            Intrinsics.checkParameterIsNotNull(token, StringDecoder.decode(""));
            setToken(config, token);
            return this;
        }

        /**
         * Returns the same object on every call, so with* calls after build() still change configs
         * that were already handed out.
         */
        public final AdRequestConfig build() {
            return config;
        }
    }
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
