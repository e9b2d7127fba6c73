package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import java.util.List;

public final class BookShelfRepository {
    private static final String LOG_PREFIX = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    private static String TAG = BookShelfRepository.class.getSimpleName();
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) InstanceFactory.INSTANCE);
    private Context context;

    public BookShelfRepository(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final Observable<List<BookCollBean>> loadBookShelf(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        return fetchShelf(str);
    }

    private BookShelfRepository() {
    }

    public static final String getTag() {
        return TAG;
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public final void setContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        this.context = context;
    }

    private final Observable<List<BookCollBean>> fetchShelf(String str) {
        Observable map = BookApi.SHARED.getInstanceLazy().getRecommendShelf(str).map((Function) new ShelfResponseMapper(str));
        Intrinsics.checkExpressionValueIsNotNull(map, StringDecoder.decode(""));
        return map;
    }

    public static final class Companion {
        static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(Companion.class), StringDecoder.decode(""), StringDecoder.decode("")))};

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final BookShelfRepository getInstance() {
            Lazy lazy = BookShelfRepository.getLazyInstance();
            Companion companion = BookShelfRepository.Companion;
            KProperty property = delegates[0];
            return (BookShelfRepository) lazy.getValue();
        }
    }
}
