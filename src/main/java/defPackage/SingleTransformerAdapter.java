/*
 * The Single counterpart of RequestMapper. apply passes the upstream Single to the stored function
 * and returns whatever source that function builds.
 */
package defPackage;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;

// a Kotlin function (Single -> SingleSource) handed to Single.compose
final class SingleTransformerAdapter<T, R> implements SingleTransformer<T, R> {
    private final Function1<Single<T>, SingleSource<R>> function;

    SingleTransformerAdapter(Function1<Single<T>, SingleSource<R>> function) {
        this.function = function;
    }

    @Override
    public SingleSource<R> apply(Single<T> upstream) {
        return this.function.invoke(upstream);
    }
}
