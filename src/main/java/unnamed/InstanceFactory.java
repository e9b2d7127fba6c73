package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object invoke() {
        return createInstance();
    }

    public final BookShelfRepository createInstance() {
        return new BookShelfRepository(null);
    }

    InstanceFactory() {
        super(0);
    }

    static final class CategoryMapperFactory extends Lambda implements Function0 {
        public static final CategoryMapperFactory INSTANCE = new CategoryMapperFactory();

        @Override
        public Object invoke() {
            return create();
        }

        public final CategoryMapper create() {
            return new CategoryMapper(null);
        }

        CategoryMapperFactory() {
            super(0);
        }
    }

    static final class ReaderConfigFactory extends Lambda
            implements Function0 {

        public static final ReaderConfigFactory INSTANCE = new ReaderConfigFactory();

        ReaderConfigFactory() {
            super(0);
        }
        @Override
        public Object invoke() {
            return createInstance();
        }
        public final ReaderConfig createInstance() {
            Object name = ReaderConfig.NAME;
            Context context = AppContextHolder.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            return new ReaderConfig(context, null);
        }
    }

    static final class LayoutHelperFactory extends Lambda implements Function0 {
         public static final LayoutHelperFactory INSTANCE = new LayoutHelperFactory();

        public final ReaderLayoutHelper newInstance() {
            return new ReaderLayoutHelper();
        }

        @Override
        public Object invoke() {
            return newInstance();
        }

        LayoutHelperFactory() {
            super(0);
        }
    }
}
