/*
 * Adapts a Kotlin one-argument function to an Rx ObservableTransformer, so compose can apply
 * RequestTransformer. apply null-checks the upstream Observable and returns the delegate's result
 * cast to ObservableSource.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class TransformerWrapper implements ObservableTransformer {
    private final Function1 delegate;

    @Override
    public final ObservableSource apply(Observable observable) {
        Intrinsics.checkNotNullParameter(observable,
                StringDecoder.decode("Clg="));
        return (ObservableSource)this.delegate.invoke(observable);
    }

    TransformerWrapper(Function1 function1) {
        this.delegate = function1;
    }
}
