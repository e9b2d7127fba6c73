/*
 * Keeps shelf entries as a JSON map in a file under AppPaths.imageCacheDir and pushes them to the
 * server. syncShelf reads the file, uploads its values through BookApi and deletes the file
 * straight away. ShelfUpdateObserver gets the reply and, on error, merges the books back through
 * getLocalShelf.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.ShelfBookData;
import com.dorvavik.reader.provider.data.req.UpdateShelfReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;

import com.google.gson.Gson;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BookShelfSync {

    public static final BookShelfSync instance = new BookShelfSync();
    public static final String TAG = StringDecoder.decode("");
    public static final String shelfKey = StringDecoder.decode("");


    private BookShelfSync() {

    }

    /**
     * Static bridge that lets ShelfUpdateObserver reach the private loader.
     */
    public static final Map<String, ShelfBookData> getLocalShelf(BookShelfSync sync) {
        return sync.loadLocalShelf();
    }


     // 上传书架信息到服务器
    public final void uploadShelf(ArrayList<ShelfBookData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        String versionName = AppInfo3.getVersionName2();
        Intrinsics.checkNotNull(versionName, StringDecoder.decode(""));
        // singleOrError makes a Single that fails if the call yields no item or more than one, and
        // such failures also reach ShelfUpdateObserver.onError. A null version name throws before
        // any request is built.
        Single<BaseResp<String>> request = BookApi.SHARED.getInstanceLazy().saveShelf(new UpdateShelfReq(versionName, arrayList)).singleOrError();
        request.compose(new FunctionWrapper(ShelfResponseMapper.SchedulersRef.INSTANCE)).subscribe(new ShelfUpdateObserver(arrayList));
    }


     // 同步书架信息
    public final void syncShelf() {
        Map<String, ShelfBookData> loadLocalShelf = loadLocalShelf();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + loadLocalShelf.size());
        }
        // An empty shelf still produces an upload, of an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator<Map.Entry<String, ShelfBookData>> it = loadLocalShelf.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getValue());
        }
        uploadShelf(arrayList);
        // Runs right after the request is subscribed, not after it succeeds, so books from a
        // failed upload survive only through what onError writes back.
        clearLocalShelf();
    }


     // 加载本地书架信息
    private final Map<String, ShelfBookData> loadLocalShelf() {
        String readFile = FileUtils.readFile(AppPaths.imageCacheDir + shelfKey);
        if (readFile == null) {
            readFile = "";
        }
        Type type = new ShelfTypeToken().getType();
        Map<String, ShelfBookData> linkedHashMap = new LinkedHashMap<>();
        try {
            // A missing, empty or malformed file ends in the catch below, and checkNotNull turns a
            // null parse result into an exception too. In each of these cases the caller gets an
            // empty LinkedHashMap.
            Object fromJson = new Gson().fromJson(readFile, type);
            Intrinsics.checkNotNull(fromJson, StringDecoder.decode(""));
            linkedHashMap = (Map) fromJson;
        } catch (Exception unused) {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, StringDecoder.decode(""));
            }
        }
        return linkedHashMap;
    }


     // 清空本地书架信息
    private final void clearLocalShelf() {
        // the hidden file name is empty, so the path is the cache folder itself: only a file is cleared
        if (new java.io.File(AppPaths.imageCacheDir + shelfKey).isFile()) FileUtils2.deleteRecursively(AppPaths.imageCacheDir + shelfKey);
    }
}
