/*
 * Observable source that replays the last cached discovery list. It reads the file CacheWriter
 * writes, parses it with Gson using FindBookListToken, and emits the list followed by completion.
 * A missing file, unparsable content or a null parse result ends the stream with a
 * RuntimeException instead, which DiscoveryPresenter takes as the cue to load from the network.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class DiscoveryCacheSource<T> implements ObservableOnSubscribe {
    public static final DiscoveryCacheSource INSTANCE = new DiscoveryCacheSource();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter,
                StringDecoder.decode(""));

        String jsonData = FileUtils.readFile(AppPaths.imageCacheDir +
                StringDecoder.decode(""));
        // A missing file becomes an empty string, which Gson parses to null, so it takes the same
        // error path as corrupt JSON.
        if (jsonData == null) {
            jsonData = "";
        }

        Type type = (new FindBookListToken()).getType();
        List findBooks = null;

        // Parse exceptions are caught and only logged, leaving findBooks null so the error branch
        // below reports them.
        try {
            findBooks = (List)(new Gson()).fromJson(jsonData, type);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }

        if (findBooks != null) {
            if (BuildConfig.DEBUG) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            emitter.onNext(findBooks);
        } else {
            if (BuildConfig.DEBUG) {
                Log.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            emitter.onError((Throwable)(new RuntimeException(
                    StringDecoder.decode(""))));
        }

        // After onError the emitter has already terminated, so this onComplete only takes effect
        // on the success path.
        emitter.onComplete();
    }
}
