/*
 * Callback that BookShelfPresenter.removeBook passes to addToShelf for a recommended book: success
 * posts a RefreshEvent on RxBus, while failure is only logged in debug builds.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendCallback implements BookRepository.BookCallback {
    /**
     * Used only for the book title in the debug log.
     */
    final CollBookBeanWrapper wrapper;

    RecommendCallback(CollBookBeanWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess() {
        if (BuildConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.wrapper.getBookData().getTitle());
        }

        RxBus.getInstance().post(new RefreshEvent());
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
