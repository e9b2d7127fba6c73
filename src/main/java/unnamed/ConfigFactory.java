/*
 * No-argument function object that builds ReaderConfig2. ReaderConfig2 passes the singleton
 * INSTANCE to a synchronized lazy, so this runs when the config is first requested.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigFactory extends Lambda<ReaderConfig2> implements Function0<ReaderConfig2> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(0);
    }

    @Override
    public ReaderConfig2 invoke() {
        return createConfig();
    }

    public final ReaderConfig2 createConfig() {
        String str;
        str = ReaderConfig2.PREFS_NAME;
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // Uses the application context from AppContextHolder, which is rejected if null, and the
        // public constructor with a null marker.
        return new ReaderConfig2(context, null);
    }
}
