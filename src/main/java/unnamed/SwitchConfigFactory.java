package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SwitchConfigFactory extends Lambda implements Function0 {

    public static final SwitchConfigFactory INSTANCE;

    @Override
    public Object invoke() {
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
