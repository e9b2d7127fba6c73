/*
 * Provides one process-wide settings object backed by NamedConfig, exposing two string values with
 * separate keys and defaults. A synchronized Kotlin lazy builds the instance through Factory,
 * using AppContextHolder's context, on the first Companion.getInstance() call. Every later call
 * gets that same object. Each getter logs its value in debug builds and refuses to return null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserSettingsStore extends NamedConfig {

    private static final String TAG6 = StringDecoder.decode("");
    public static final String NAME = StringDecoder.decode("");
    private static final String PRIMARY_KEY = StringDecoder.decode("");
    private static final String SECONDARY_KEY = StringDecoder.decode("");

    public static final String PRIMARY_DEFAULT = StringDecoder.decode("");
    public static final String SECONDARY_DEFAULT = StringDecoder.decode("");

    private UserSettingsStore(Context context) {
        // Both decoded strings go to NamedConfig, which decides how they identify the backing
        // storage.
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public UserSettingsStore(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Reads PRIMARY_KEY and falls back to PRIMARY_DEFAULT when no value is stored.
     */
    public final String getPrimary() {
        String value = this.getString(PRIMARY_KEY, PRIMARY_DEFAULT);
        if (BuildConfig.DEBUG) {
            Log.i(TAG6, StringDecoder.decode("") + value);
        }
        // Throws IllegalStateException rather than return null.
        Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.decode(""));
        return value;
    }

    /**
     * Reads SECONDARY_KEY and falls back to SECONDARY_DEFAULT. Apart from that, it follows the
     * same path as getPrimary().
     */
    public final String getSecondary() {
        String value = this.getString(SECONDARY_KEY, SECONDARY_DEFAULT);
        if (BuildConfig.DEBUG) {
            Log.i(TAG6, StringDecoder.decode("") + value);
        }
        Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.decode(""));
        return value;
    }

    /**
     * SYNCHRONIZED mode ensures that threads racing on first access share one instance and that
     * Factory.create() runs once.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) UserSettingsStore.Factory.INSTANCE);

    public static final Companion Companion = new Companion(null);

    static final class Factory extends Lambda implements Function0 {

        public static final Factory INSTANCE = new Factory();

        @Override
        public Object invoke() {
            return create();
        }

        public final UserSettingsStore create() {
            // Requires AppContextHolder to hold a context before the first getInstance() call.
            return new UserSettingsStore(AppContextHolder.getContext(), null);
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
         * The first call builds the store through the lazy, and later calls return the cached
         * object.
         */
        public final UserSettingsStore getInstance() {
            Lazy delegate = UserSettingsStore.getLazyInstance();
            Companion companion = UserSettingsStore.Companion;
            KProperty property = delegates[0];
            return (UserSettingsStore) delegate.getValue();
        }

        static final KProperty[] delegates;

        static {
            // Built once during Companion's class initialisation. It records the property
            // reference for the lazy-backed instance.
            KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};
            delegates = properties;
        }

    }
}
