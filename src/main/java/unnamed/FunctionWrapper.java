/*
 * Adapts a Kotlin Function1 into an RxJava SingleTransformer so it can be passed to
 * Single.compose. apply invokes it and casts the result, throwing ClassCastException if it is not
 * a SingleSource.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.functions.Function1;

final class FunctionWrapper
implements SingleTransformer {
    private final Function1 mapper;

    FunctionWrapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final SingleSource apply(Single single) {
        Intrinsics.checkNotNullParameter(single, StringDecoder.decode("Clg="));
        return (SingleSource) this.mapper.invoke(single);
    }
}
