package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

final class SwitchConfigFactory extends KotlinLambda implements Initializer {

    public static final SwitchConfigFactory INSTANCE;

    @Override
    public Object create() {
        return createInstance();
    }

    public final SwitchConfig createInstance() {
        Object name = SwitchConfig.configName;
        Context context = AppContextHolder.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        return new SwitchConfig(context, (DefaultConstructorMarker) null);
    }

    SwitchConfigFactory() {
        super(0);
    }

    static {
        SwitchConfigFactory factory = new SwitchConfigFactory();
        INSTANCE = factory;
    }

}
