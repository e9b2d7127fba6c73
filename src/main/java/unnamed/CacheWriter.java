/*
 * Rx consumer that persists a successful discovery response. When the code is 1 and the data list
 * is non-empty, it serializes the list with Gson into the same file DiscoveryCacheSource reads
 * back, then sets the font size setting to 0; any other response is left alone.
 */
package unnamed;

import com.google.gson.Gson;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.resp.BaseResp;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CacheWriter<T> implements Consumer {
    public static final CacheWriter INSTANCE = new CacheWriter();

    @Override
    public void accept(Object response) {
        this.saveCache((BaseResp)response);
    }

    public final void saveCache(BaseResp<List<FindBookBean>> resp) {
        if (resp.getCode() == 1 && !resp.getData().isEmpty()) {
            FileUtils.writeFile(AppPaths.imageCacheDir + StringDecoder.decode(""),
                    (new Gson()).toJson(resp.getData()));
            ReaderSettings2.INSTANCE.setFontSize(0);
        }
    }
}
