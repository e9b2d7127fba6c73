package unnamed;

import com.dorvavik.reader.app.StringDecoder;

final class ApplyScheduler<Upstream, Downstream> implements RxTransformer {

    public static final ApplyScheduler INSTANCE = new ApplyScheduler<>();

    @Override
    public final RxSingleSource apply(RxSingle upstream) {
        NullChecks.checkParameterNotNull(upstream, StringDecoder.decode("Exw="));
        return RxSchedulers.applySingleSchedulers(upstream);
    }
}
