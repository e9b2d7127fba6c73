package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReaderConfig extends NamedConfig {
    private static final String TAG8 = StringDecoder.decode("");
    public static final String NAME = StringDecoder.decode("");
    private static final String sessionKey = StringDecoder.decode("");
    private static final String debugKey = StringDecoder.decode("");
    private static final String retryKey = StringDecoder.decode("");
    private static final String intervalKey = StringDecoder.decode("");
    private static final String maxKey = StringDecoder.decode("");
    private static final String minKey = StringDecoder.decode("");
    private static final String enabledKey = StringDecoder.decode("");
    private static final String threadCountKey = StringDecoder.decode("");
    private static final String fallbackKey = StringDecoder.decode("");
    private static final String batchSizeKey = StringDecoder.decode("");
    private static final String pageSizeKey = StringDecoder.decode("");
    private static final String timeoutKey = StringDecoder.decode("");
    private static final String limitKey = StringDecoder.decode("");

    private ReaderConfig(Context context) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public final boolean isEnabled() {
        String str = enabledKey;
        int i = getInt(str, 1);
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i > 0;
    }

    public final int getThreadCount() {
        String str = threadCountKey;
        int i = getInt(str, 4);
        if (i < 3) {
            i = 4;
        }
        if (i > 10) {
            i = 10;
        }
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final int getBatchSize() {
        String str = batchSizeKey;
        int i = getInt(str, 5);
        if (i <= 0) {
            i = 5;
        }
        if (i > 20) {
            i = 5;
        }
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final int getPageSize() {
        String str = pageSizeKey;
        int i = getInt(str, 10);
        if (i < 5) {
            i = 10;
        }
        if (i > 200) {
            i = 10;
        }
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final int getTimeout() {
        String str = timeoutKey;
        int i = getInt(str, 30);
        if (i < 5) {
            i = 10;
        }
        if (i > 200) {
            i = 10;
        }
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i;
    }

    public final int getLimit() {
        String str = limitKey;
        int i = getInt(str, 100);
        if (i < 5) {
            i = 10;
        }
        if (i > 200) {
            i = 10;
        }
        if (BuildConfig.DEBUG) {
            Log.i(TAG8, StringDecoder.decode("") + i);
        }
        return i;
    }

    public ReaderConfig(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final class Companion {
        static final KProperty[] delegates = {
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))
        };

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ReaderConfig getInstance() {
            Lazy lazy = ReaderConfig.getLazyInstance();
            Companion companion = ReaderConfig.Companion;
            KProperty property = delegates[0];
            return (ReaderConfig) lazy.getValue();
        }
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    private static final Lazy lazyInstance;

    public static final Companion Companion = new Companion(null);


    static {

        lazyInstance =
                LazyKt.lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED, (Function0) InstanceFactory.ReaderConfigFactory.INSTANCE);
    }
}
