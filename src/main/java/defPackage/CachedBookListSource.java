package defPackage;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.Emitter;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.JsonParser;
import unnamed.Source;
import unnamed.StoragePaths;

final class CachedBookListSource<T> implements Source {
    public static final CachedBookListSource INSTANCE = new CachedBookListSource();

    CachedBookListSource() {
    }

    @Override
    public final void subscribe(Emitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, StringDecoder.decode(""));
        String str = FileUtils.readFile(StoragePaths.imageCacheDir + StringDecoder.decode(""));
        if (str == null) {
            str = "";
        }
        Type type = new BookListTypeToken().getType();
        List<? extends FindBookBean> list = null;
        try {
            Object objFromJson = new JsonParser().fromJson(str, type);
            list = (List<? extends FindBookBean>) objFromJson;
        } catch (Exception e) {
            if (DebugConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
        }
        if (list != null) {
            if (DebugConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
            emitter.onNext(list);
        } else {
            if (DebugConfig.DEBUG) {
                Log.i(BookOverlayView.companion.logTag(), StringDecoder.decode(""));
            }
            emitter.onError((Throwable) new RuntimeException(StringDecoder.decode("")));
        }
        emitter.onComplete();
    }
}
