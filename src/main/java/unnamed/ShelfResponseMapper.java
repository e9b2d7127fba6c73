package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.Author;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.ShelfData;

import java.util.ArrayList;
import java.util.List;

final class ShelfResponseMapper<T, R> implements air {
    final String $key;

    @Override
    public Object a(Object obj) {
        return toBookCollList((BaseResp) obj);
    }

    ShelfResponseMapper(String str) {
        this.$key = str;
    }

    public final ArrayList<BookCollBean> toBookCollList(BaseResp<List<ShelfData>> resp) {
        Intrinsics.checkParameterIsNotNull(resp, StringDecoder.decode(""));
        ArrayList list = new ArrayList<>();
        if (resp.getCode() != 1) {
            return list;
        }
        for (ShelfData data : (Iterable<ShelfData>) resp.getData()) {
            Object creator = BookCollBean.CREATOR;
            Author author = data.getAuthor();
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
        if (DebugConfig.DEBUG) {
            Log.i(BookShelfRepository.getTag(), StringDecoder.decode("") + $key + StringDecoder.decode(""));
        }
        CacheFileWriter.write(StoragePaths.dataCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + $key,
                new tm().a(list));
        return list;
    }
}
