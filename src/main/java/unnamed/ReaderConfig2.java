/*
 * Named config store for request settings: a timeout, a retry count, an interval in seconds and a
 * server address. Only one instance is created, through a synchronized lazy whose factory is
 * ConfigFactory, and callers reach it through Companion.getInstance. Each getter reads its key
 * with a built-in default and falls back to that default when the stored value is not usable. The
 * value read is logged only when BuildConfig.DEBUG is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReaderConfig2 extends NamedConfig {
    public static final Companion Companion = new Companion(null);
    public static final String PREFS_NAME = StringDecoder.decode("");
    private static final String TAG11 = StringDecoder.decode("");
    private static final String TIMEOUT_KEY = StringDecoder.decode("");
    private static final String RETRY_KEY = StringDecoder.decode("");
    private static final String INTERVAL_KEY = StringDecoder.decode("");
    private static final String SERVER_KEY = StringDecoder.decode("");

    /**
     * In SYNCHRONIZED mode, concurrent first callers all receive the single instance built by
     * ConfigFactory.
     */
    private static final Lazy<ReaderConfig2> INSTANCE_HOLDER = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) ConfigFactory.INSTANCE);

    private ReaderConfig2(Context context) {
        // The private constructor passes fixed decoded names to NamedConfig. The public
        // constructor only adds the marker parameter that ConfigFactory uses.
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public ReaderConfig2(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final Lazy<ReaderConfig2> getInstanceHolder() {
        return INSTANCE_HOLDER;
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call forces the lazy to build the instance, and later calls return the same
         * object.
         */
        public final ReaderConfig2 getInstance() {
            Lazy lazy = ReaderConfig2.getInstanceHolder();
            Companion companion = ReaderConfig2.Companion;
            KProperty kProperty = $$delegatedProperties[0];
            return (ReaderConfig2) lazy.getValue();
        }
    }

    public final long getRequestTimeout() {
        long j = getLong(TIMEOUT_KEY, 10000L);
        // A stored value of zero or below falls back to 10000. For example, a stored -1 gives
        // 10000, while 5000 is returned as is.
        if (j <= 0) {
            return 10000L;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG11, StringDecoder.decode("") + j);
        }
        return j;
    }

    public final int getRetryCount() {
        int i = getInt(RETRY_KEY, 3);
        // A count of zero or below falls back to 3, so callers never receive a non-positive retry
        // count.
        if (i <= 0) {
            return 3;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG11, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final int getIntervalSeconds() {
        int i = getInt(INTERVAL_KEY, 60);
        // A value of 0 or below falls back to 60, so a stored 0 cannot produce a zero interval.
        if (i <= 0) {
            return 60;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG11, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final String getServerUrl() {
        String decode = StringDecoder.decode("");
        String string = getString(SERVER_KEY, decode);
        // A missing stored string and an empty one both return the default address.
        if (TextUtils.isEmpty(string)) {
            return decode;
        }
        if (BuildConfig.DEBUG) {
            Log.d(TAG11, StringDecoder.decode("") + string);
        }
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
