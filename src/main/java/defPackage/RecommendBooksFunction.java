package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

import unnamed.FunctionBase;
import unnamed.KClassRef;
import unnamed.MapFunction;
import unnamed.MappedStream;
import unnamed.Reflection;
import unnamed.RxSchedulers;
import unnamed.Stream;

final class RecommendBooksFunction extends FunctionBase implements MapFunction {
    public static final RecommendBooksFunction INSTANCE = new RecommendBooksFunction();

    RecommendBooksFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return mapBooks((Stream) o);
    }

    @Override
    public final KClassRef getOwner() {
        return Reflection.classOf(RxSchedulers.class);
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getSignature() {
        return StringDecoder.decode("");
    }

    public final MappedStream<List<FindBookBean>> mapBooks(Stream<List<FindBookBean>> observable) {
        return RxSchedulers.applyObservableSchedulers(observable);
    }
}
