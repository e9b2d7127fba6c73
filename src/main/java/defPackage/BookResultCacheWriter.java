package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.resp.BaseResp;

import java.util.List;

import unnamed.Consumer;
import unnamed.FileUtils;
import unnamed.JsonParser;
import unnamed.ReaderSettings2;
import unnamed.StoragePaths;

final class BookResultCacheWriter<T> implements Consumer<BaseResp<List<? extends FindBookBean>>> {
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
        FileUtils.writeFile(StoragePaths.imageCacheDir + StringDecoder.decode(""), new JsonParser().toJson(baseResp.getData()));
        ReaderSettings2.INSTANCE.setFontSize(0);
    }

    @Override
    public void accept(BaseResp<List<? extends FindBookBean>> baseResp) {
        BaseResp<List<FindBookBean>> it = (BaseResp) baseResp;
        cacheResponse(it);
    }
}
