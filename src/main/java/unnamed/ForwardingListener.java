/*
 * Sits between AdRequest and the caller's callback, logging each ReaderProfile in debug builds and
 * passing it on unchanged.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

final class ForwardingListener<Result extends AdResult> implements ResultCallback<ReaderProfile> {

    final ResultCallback callback;

    @Override
    public final void onResult(ReaderProfile loadResult) {
        if (AdLoader.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + loadResult);
        }
        ResultCallback delegate = this.callback;
        if (delegate != null) {
            // The wrapped callback is raw-typed, so the ReaderProfile is passed as an AdResult. A
            // null callback drops the result.
            delegate.onResult((AdResult) loadResult);
        }
    }

    ForwardingListener(ResultCallback callback) {
        this.callback = callback;
    }

}
