/*
 * Reads the cached book list from a file under AppPaths.imageCacheDir and parses it with Gson into
 * FindBookBean objects. A parsed list is emitted as a single item, followed by completion. A
 * missing file, unparseable text or a null parse result becomes an error instead.
 * BookOverlayView.loadCachedBooks uses this as the source of Observable.create and treats the
 * error as the cue to request the list from the server.
 */
package defPackage;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.BuildConfig;
import io.reactivex.ObservableEmitter;
import unnamed.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import io.reactivex.ObservableOnSubscribe;
import unnamed.AppPaths;

final class CachedBookListSource<T> implements ObservableOnSubscribe {
    public static final CachedBookListSource INSTANCE = new CachedBookListSource();

    CachedBookListSource() {
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, StringDecoder.decode(""));
        String str = FileUtils.readFile(AppPaths.imageCacheDir + StringDecoder.decode(""));
        // A missing file becomes an empty string; Gson returns null for empty input, so this case
        // ends in onError below.
        if (str == null) {
            str = "";
        }
        Type type = new BookListTypeToken().getType();
        List<? extends FindBookBean> list = null;
        try {
            Object objFromJson = new Gson().fromJson(str, type);
            list = (List<? extends FindBookBean>) objFromJson;
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
        }
        if (list != null) {
            if (BuildConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
            emitter.onNext(list);
        } else {
            if (BuildConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
            // An emitted empty list is not an error; only a null list reaches this branch.
            emitter.onError((Throwable) new RuntimeException(StringDecoder.decode("")));
        }
        // After onError the emitter is already terminated, so this call completes only the success
        // path.
        emitter.onComplete();
    }
}
