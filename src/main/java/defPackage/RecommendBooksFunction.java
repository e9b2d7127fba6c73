/*
 * Function-reference object that takes an Observable of book lists and returns it with
 * RxSchedulers.applyObservableSchedulers applied. BookOverlayView wraps it in RequestMapper and
 * composes it onto the cached-list stream. getOwner, getName and getSignature supply the
 * reflection metadata a Kotlin FunctionReference reports.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import unnamed.RxSchedulers;

final class RecommendBooksFunction extends FunctionReference implements Function1 {
    public static final RecommendBooksFunction INSTANCE = new RecommendBooksFunction();

    RecommendBooksFunction() {
        // Arity 1, matching the single argument that invoke accepts.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast unchecked, so anything other than an Observable throws
        // ClassCastException.
        return mapBooks((Observable) o);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RxSchedulers.class);
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getSignature() {
        return StringDecoder.decode("");
    }

    public final ObservableSource<List<FindBookBean>> mapBooks(Observable<List<FindBookBean>> observable) {
        return RxSchedulers.applyObservableSchedulers(observable);
    }
}
