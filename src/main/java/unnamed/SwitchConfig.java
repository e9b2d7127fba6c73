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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SwitchConfig extends NamedConfig {

    private static final String TAG2 = StringDecoder.decode("");

    public static final String configName = StringDecoder.decode("");

    private static final String switchKey = StringDecoder.decode("");
    private static final String fallbackSwitchKey = StringDecoder.decode("");

    public static final SwitchConfig.Companion COMPANION = new SwitchConfig.Companion((DefaultConstructorMarker) null);

    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            (Function0) SwitchConfigFactory.INSTANCE);

    private SwitchConfig(Context context) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public final boolean isSwitchEnabled() {
        String value = getString(switchKey, StringDecoder.decode(""));
        if (value == null) {
            Intrinsics.throwNpe();
        }

        boolean result = Boolean.parseBoolean(value);

        if (BuildConfig.DEBUG) {
            Log.i(TAG2, StringDecoder.decode("") + value + StringDecoder.decode("") + result);
        }

        return result;
    }

    public final boolean isFallbackEnabled() {
        String value = this.getString(fallbackSwitchKey, StringDecoder.decode(""));
        if (value == null) {
            Intrinsics.throwNpe();
        }

        boolean enabled = Boolean.parseBoolean(value);

        if (BuildConfig.DEBUG) {
            Log.i(TAG2, StringDecoder.decode("")+value+StringDecoder.decode("")+enabled);

        }

        return enabled;
    }

    public static final class Companion {

        private Companion() {
        }

        public final SwitchConfig getInstance() {
            Lazy lazy = SwitchConfig.getLazyInstance();
            Companion companion = COMPANION;
            KProperty property = delegates[0];
            return (SwitchConfig) lazy.getValue();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        static final KProperty[] delegates = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                        StringDecoder.decode(""), StringDecoder
                        .decode("")))
        };
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public SwitchConfig(Context context, DefaultConstructorMarker constructorMarker) {
        this(context);
    }

}
