package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;

public final class RecommendCallback implements BookRepository.BookCallback {
    final CollBookBeanWrapper wrapper;

    RecommendCallback(CollBookBeanWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete() {
        if (DebugConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.wrapper.getBookData().getTitle());
        }

        RxBus.getInstance().post(new BookShelfUpdateEvent());
    }

    @Override
    public void onError(Throwable throwable) {
        NullChecks.checkParameterNotNull(throwable, StringDecoder.decode(""));
        if (DebugConfig.DEBUG) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
