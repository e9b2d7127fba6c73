/*
 * Handles the reply to a shelf upload and holds the list of books that was sent. On success it
 * only logs each book with the reply code and message, and only in debug builds. On failure it
 * merges the books into the shelf map from BookShelfSync and writes that map as JSON under
 * AppPaths.imageCacheDir.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.ShelfBookData;
import com.dorvavik.reader.provider.data.resp.BaseResp;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;

public final class ShelfUpdateObserver
implements SingleObserver {
    final ArrayList<ShelfBookData> list;

    ShelfUpdateObserver(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable is checked but not stored, so this observer cannot cancel the request.
        Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
    }

    public void onShelfUpdated(BaseResp<String> baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            for (ShelfBookData shelfBookData : this.list) {
                StringBuilder stringBuilder = new StringBuilder();
                Log.d(StringDecoder.decode(""), stringBuilder.append(StringDecoder.decode("")).append(shelfBookData.getBookId()).append(StringDecoder.decode("")).append(baseResp.getCode()).append(StringDecoder.decode("")).append(baseResp.getMessage()).toString());
            }
        }
    }

    // 上传失败时把这些书合并回本地书架文件
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            for (ShelfBookData shelfBookData : this.list) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + shelfBookData);
            }
        }
        // A missing or unreadable file gives an empty map, so the written file then holds only
        // these books.
        Map<String, ShelfBookData> map = BookShelfSync.getLocalShelf(BookShelfSync.instance);
        for (ShelfBookData shelfBookData : this.list) {
            // Keyed by book id, so a stored entry with the same id is replaced, and when the list
            // repeats an id the later entry wins.
            map.put(shelfBookData.getBookId(), shelfBookData);
        }
        FileUtils.writeFile(AppPaths.imageCacheDir + StringDecoder.decode(""), new Gson().toJson(map));
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast to the BaseResp the upload Single emits.
        this.onShelfUpdated((BaseResp) object);
    }
}
