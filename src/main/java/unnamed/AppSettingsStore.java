/*
 * Provides one process-wide settings object backed by NamedConfig, with a single string value read
 * by getString(). The instance comes from a synchronized Kotlin lazy, whose Factory builds it from
 * AppContextHolder's context on the first Companion.getInstance() call. Every later call returns
 * that same object. The KProperty array mirrors the delegated property the lazy stands for.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class AppSettingsStore extends NamedConfig {

    private static final String TAG5 = StringDecoder.decode("");
    public static final String NAME = StringDecoder.decode("");
    private static final String KEY = StringDecoder.decode("");
    private static final String DEFAULT = StringDecoder.decode("");

    private AppSettingsStore(Context context) {
        // Both decoded strings are passed to NamedConfig, which decides how they name the backing
        // storage.
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public AppSettingsStore(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Falls back to DEFAULT when KEY has no stored value.
     */
    public final String getString() {
        String value = this.getString(KEY, DEFAULT);
        if (BuildConfig.DEBUG) {
            Log.i(TAG5, StringDecoder.decode("") + value);
        }
        // Throws IllegalStateException if NamedConfig yields null, so callers never receive null.
        Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.decode(""));
        return value;
    }

    /**
     * SYNCHRONIZED mode guarantees that concurrent first callers all get one instance and the
     * Factory runs once.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) AppSettingsStore.Factory.INSTANCE);

    public static final Companion Companion = new Companion(null);

    static final class Factory extends Lambda implements Function0 {

        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            return create();
        }

        public final AppSettingsStore create() {
            // AppContextHolder must already hold a context by the first getInstance() call, since
            // the store is built from it.
            return new AppSettingsStore(AppContextHolder.getContext(), null);
        }

        Factory() {
            super(0);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * delegate.getValue() triggers the Factory on first use and returns the cached store
         * afterwards.
         */
        public final AppSettingsStore getInstance() {
            Lazy delegate = AppSettingsStore.getLazyInstance();
            Companion companion = AppSettingsStore.Companion;
            KProperty property = delegates[0];
            return (AppSettingsStore) delegate.getValue();
        }

        static final KProperty[] delegates;

        static {
            // Runs once when Companion is initialised and builds the property reference for the
            // lazy.
            KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};
            delegates = properties;
        }

    }

}
