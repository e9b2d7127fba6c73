/*
 * Function object that DiscoveryPresenter wraps in TransformerWrapper to compose the cache
 * Observable. invoke casts its argument to an Observable and returns the result of
 * RxSchedulers.applyObservableSchedulers on it. The constructor declares an arity of one, and
 * getOwner, getName and getSignature supply the Kotlin reflection metadata for the referenced
 * function, with RxSchedulers as its owner.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RequestTransformer extends FunctionReference implements Function1 {
    public static final RequestTransformer INSTANCE = new RequestTransformer();

    @Override
    public Object invoke(Object upstream) {
        return requestBooks((Observable<List<FindBookBean>>) upstream);
    }

    public final ObservableSource<List<FindBookBean>> requestBooks(
            Observable<List<FindBookBean>> upstream) {
        return RxSchedulers.applyObservableSchedulers(upstream);
    }

    RequestTransformer() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.createKotlinClass(RxSchedulers.class);
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getSignature() {
        return StringDecoder.decode("");
    }
}
