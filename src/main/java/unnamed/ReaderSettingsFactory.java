package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReaderSettingsFactory extends Lambda implements Function0 {

    public static final ReaderSettingsFactory INSTANCE;

    @Override
    public Object invoke() {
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
