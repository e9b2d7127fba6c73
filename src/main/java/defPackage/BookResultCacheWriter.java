/*
 * Saves a successful discovery response's book list as JSON in a file under
 * AppPaths.imageCacheDir, which CachedBookListSource reads on the next overlay. It runs as a
 * doOnNext side effect in BookOverlayView.requestBooks, before the main-thread consumer sees the
 * response. Responses with a code other than 1, or with empty data, are not written.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.resp.BaseResp;

import java.util.List;

import io.reactivex.functions.Consumer;
import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.ReaderSettings2;
import unnamed.AppPaths;

final class BookResultCacheWriter<T> implements Consumer<BaseResp<List<FindBookBean>>> {
    public static final BookResultCacheWriter INSTANCE = new BookResultCacheWriter();

    BookResultCacheWriter() {
    }

    public final void cacheResponse(BaseResp<List<FindBookBean>> baseResp) {
        if (baseResp.getCode() != 1) {
            return;
        }
        if (baseResp.getData().isEmpty()) {
            return;
        }
        FileUtils.writeFile(AppPaths.imageCacheDir + StringDecoder.decode(""), new Gson().toJson(baseResp.getData()));
        // After each write it also stores 0 through ReaderSettings2.setFontSize.
        ReaderSettings2.INSTANCE.setFontSize(0);
    }

    @Override
    public void accept(BaseResp<List<FindBookBean>> baseResp) {
        BaseResp<List<FindBookBean>> it = (BaseResp) baseResp;
        cacheResponse(it);
    }
}
