/*
 * Lets a Kotlin function stand in for an RxJava ObservableTransformer. apply hands the upstream to
 * that function and returns whatever source it builds, adding no operators of its own.
 */
package defPackage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.functions.Function1;

// a Kotlin function (Observable -> ObservableSource) handed to Observable.compose
final class RequestMapper<T, R> implements ObservableTransformer<T, R> {
    private final Function1<Observable<T>, ObservableSource<R>> function;

    RequestMapper(Function1<Observable<T>, ObservableSource<R>> function) {
        this.function = function;
    }

    @Override
    public ObservableSource<R> apply(Observable<T> upstream) {
        return this.function.invoke(upstream);
    }
}
