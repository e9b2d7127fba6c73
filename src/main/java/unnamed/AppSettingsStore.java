package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class AppSettingsStore extends NamedConfig {

    private static final String TAG5 = StringDecoder.decode("");
    public static final String NAME = StringDecoder.decode("");
    private static final String KEY = StringDecoder.decode("");
    private static final String DEFAULT = StringDecoder.decode("");

    private AppSettingsStore(Context context) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public AppSettingsStore(Context context, aog marker) {
        this(context);
    }

    public static final amj getLazyInstance() {
        return lazyInstance;
    }

    public final String getString() {
        String value = this.getString(KEY, DEFAULT);
        if (DebugConfig.DEBUG) {
            Log.i(TAG5, StringDecoder.decode("") + value);
        }
        aoj.a(value, StringDecoder.decode(""));
        return value;
    }

    private static final amj lazyInstance = amk.a(amo.a, (anx) AppSettingsStore.Factory.INSTANCE);

    public static final Companion Companion = new Companion(null);

    static final class Factory extends aok implements anx {

        public static final Factory INSTANCE = new Factory();

        @Override
        public Object a() {
            return create();
        }

        public final AppSettingsStore create() {
            return new AppSettingsStore(AppContextHolder.getContext(), null);
        }

        Factory() {
            super(0);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }

        public final AppSettingsStore getInstance() {
            amj delegate = AppSettingsStore.getLazyInstance();
            Companion companion = AppSettingsStore.Companion;
            apd property = delegates[0];
            return (AppSettingsStore) delegate.a();
        }

        static final apd[] delegates;

        static {
            apd[] properties = new apd[]{(apd) aop.a(new aon(aop.a(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};
            delegates = properties;
        }

    }

}
