/*
 * Acts as a shared RxJava error handler: each Throwable it receives is logged through
 * LogUtils.error with an empty argument array.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;

import io.reactivex.functions.Consumer;
import unnamed.LogUtils;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
        LogUtils.error(StringDecoder.decode(""), new Object[0]);
    }
}
