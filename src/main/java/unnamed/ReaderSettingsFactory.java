package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

final class ReaderSettingsFactory extends KotlinLambda implements Initializer {

    public static final ReaderSettingsFactory INSTANCE;

    @Override
    public Object create() {
        return createInstance();
    }

    public final ReaderSettings createInstance() {
        Object name = ReaderSettings.configName;
        Context context = AppContextHolder.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        return new ReaderSettings(context, (DefaultConstructorMarker) null);
    }

    ReaderSettingsFactory() {
        super(0);
    }

    static {
        ReaderSettingsFactory factory = new ReaderSettingsFactory();
        INSTANCE = factory;
    }

}
