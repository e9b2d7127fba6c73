package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

final class InstanceFactory extends KotlinLambda
        implements Initializer{

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }
    @Override
    public Object create() {
        return createInstance();
    }
    public final ReaderConfig createInstance() {
        Object name = ReaderConfig.NAME;
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        return new ReaderConfig(context, null);
    }
}
