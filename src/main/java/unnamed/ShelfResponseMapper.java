package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.data.model.BookAuthor;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

final class ShelfResponseMapper<T, R> implements Function {
    final String $key;

    @Override
    public Object apply(Object obj) {
        return toBookCollList((BaseResp) obj);
    }

    ShelfResponseMapper(String str) {
        this.$key = str;
    }

    public final ArrayList<BookCollBean> toBookCollList(BaseResp<List<BookData>> resp) {
        Intrinsics.checkParameterIsNotNull(resp, StringDecoder.decode(""));
        ArrayList list = new ArrayList<>();
        if (resp.getCode() != 1) {
            return list;
        }
        for (BookData data : (Iterable<BookData>) resp.getData()) {
            Object creator = BookCollBean.CREATOR;
            BookAuthor author = data.getAuthor();
            String authorName = author != null ? author.getAuthorName() : null;
            String bookId = data.getBookId();
            if (bookId == null) {
                Intrinsics.throwNpe();
            }
            String briefIntro = data.getBriefIntro();
            Integer chaptersCount = data.getChaptersCount();
            Integer charactersCount = data.getCharactersCount();
            String cover = data.getCover();
            String majorCateId = data.getMajorCateId();
            String majorCateName = data.getMajorCateName();
            String minorCateId = data.getMinorCateId();
            String minorCateName = data.getMinorCateName();
            Integer readers = data.getReaders();
            Integer serialState = data.getSerialState();
            String title = data.getTitle();
            Float ratio = data.getRatio();
            Long time = 0L;
            list.add(new BookCollBean(authorName, bookId, briefIntro, chaptersCount, charactersCount, cover, majorCateId,
                    majorCateName, minorCateId, minorCateName, readers, serialState, title, ratio, time));
        }
        if (BuildConfig.DEBUG) {
            Log.i(BookShelfRepository.getTag(), StringDecoder.decode("") + $key + StringDecoder.decode(""));
        }
        FileUtils.writeFile(AppPaths.imageCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + $key,
                new Gson().toJson(list));
        return list;
    }
    // 指向 RxSchedulers.applySingleSchedulers 的函数引用
    static final class SchedulersRef
    extends FunctionReference
    implements Function1 {
        public static final SchedulersRef INSTANCE = new SchedulersRef();

        @Override
        public final Object invoke(Object single) {
            return RxSchedulers.applySingleSchedulers((Single<BaseResp<String>>) single);
        }

        SchedulersRef() {
            super(1);
        }

        @Override
        public final KClass getOwner() {
            return Reflection.getOrCreateKotlinClass(RxSchedulers.class);
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("");
        }

        @Override
        public final String getSignature() {
            return StringDecoder.decode("");
        }
    }
}
