package unnamed;

import android.content.Context;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class UserSettingsStore extends NamedConfig {

    private static final String TAG6 = StringDecoder.decode("");
    public static final String NAME = StringDecoder.decode("");
    private static final String PRIMARY_KEY = StringDecoder.decode("");
    private static final String SECONDARY_KEY = StringDecoder.decode("");

    public static final String PRIMARY_DEFAULT = StringDecoder.decode("");
    public static final String SECONDARY_DEFAULT = StringDecoder.decode("");

    private UserSettingsStore(Context context) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public UserSettingsStore(Context context, aog marker) {
        this(context);
    }

    public static final amj getLazyInstance() {
        return lazyInstance;
    }

    public final String getPrimary() {
        String value = this.getString(PRIMARY_KEY, PRIMARY_DEFAULT);
        if (DebugConfig.DEBUG) {
            Log.i(TAG6, StringDecoder.decode("") + value);
        }
        aoj.a(value, StringDecoder.decode(""));
        return value;
    }

    public final String getSecondary() {
        String value = this.getString(SECONDARY_KEY, SECONDARY_DEFAULT);
        if (DebugConfig.DEBUG) {
            Log.i(TAG6, StringDecoder.decode("") + value);
        }
        aoj.a(value, StringDecoder.decode(""));
        return value;
    }

    private static final amj lazyInstance = amk.a(amo.a, (anx) UserSettingsStore.Factory.INSTANCE);

    public static final Companion Companion = new Companion(null);

    static final class Factory extends aok implements anx {

        public static final Factory INSTANCE = new Factory();

        @Override
        public Object a() {
            return create();
        }

        public final UserSettingsStore create() {
            return new UserSettingsStore(AppContextHolder.getContext(), null);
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

        public final UserSettingsStore getInstance() {
            amj delegate = UserSettingsStore.getLazyInstance();
            Companion companion = UserSettingsStore.Companion;
            apd property = delegates[0];
            return (UserSettingsStore) delegate.a();
        }

        static final apd[] delegates;

        static {
            apd[] properties = new apd[]{(apd) aop.a(new aon(aop.a(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};
            delegates = properties;
        }

    }
}
