/*
 * Stateless shared SingleTransformer that null-checks the upstream Single and passes it to
 * RxSchedulers.applySingleSchedulers; BookShelfPresenter composes INSTANCE into its remote shelf
 * chain.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class ApplyScheduler<Upstream, Downstream> implements SingleTransformer {

    public static final ApplyScheduler INSTANCE = new ApplyScheduler<>();

    @Override
    public final SingleSource apply(Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, StringDecoder.decode("Exw="));
        return RxSchedulers.applySingleSchedulers(upstream);
    }
}
