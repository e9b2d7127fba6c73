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

public final class ReaderSettings extends NamedConfig {

    private static final String TAG3 = StringDecoder.decode("");

    public static final String configName = StringDecoder.decode("");

    private static final String stringKey = StringDecoder.decode("");

    private static final String intKeyA = StringDecoder.decode("");
    private static final String intKeyB = StringDecoder.decode("");

    public static final String defaultString = StringDecoder.decode("");

    public static final ReaderSettings.Companion COMPANION = new ReaderSettings.Companion((DefaultConstructorMarker) null);
    private static final Lazy factory = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            (Function0) ReaderSettingsFactory.INSTANCE);

    private ReaderSettings(Context context) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public final int getPageSize() {
        int size = getInt(intKeyB, 7);
        if (size < 0) {
            return 7;
        } else {
            if (BuildConfig.DEBUG) {
                Log.i(TAG3, StringDecoder.decode("") + size);
            }

            return size;
        }

    }

    public final int getFontSize() {
        int size = getInt(intKeyA, 0);
        if (BuildConfig.DEBUG) {
            Log.i(TAG3, StringDecoder.decode("") + size);
        }

        return size;
    }

    public final String getFontFamily() {
        String family = getString(stringKey, defaultString);
        if (BuildConfig.DEBUG) {
            Log.i(TAG3, StringDecoder.decode("") + family);
        }

        Intrinsics.checkExpressionValueIsNotNull(family, StringDecoder.decode(""));
        return family;
    }

    public static final ReaderSettings getInstance() {
        return COMPANION.createInstance();
    }

    public static final class Companion {

        private Companion() {
        }

        public final ReaderSettings createInstance() {
            Lazy lazy = ReaderSettings.getFactory();
            Companion companion = COMPANION;
            KProperty property = delegates[0];
            return (ReaderSettings) lazy.getValue();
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

    public static final Lazy getFactory() {
        return factory;
    }

    public ReaderSettings(Context context, DefaultConstructorMarker constructorMarker) {
        this(context);
    }

}
