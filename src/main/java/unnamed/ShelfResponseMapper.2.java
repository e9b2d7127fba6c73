package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.resp.BaseResp;

// 指向 RxSchedulers.applySingleSchedulers 的函数引用
final class ShelfResponseMapper
extends FunctionReferenceBase
implements Function1<Single<BaseResp<String>>, SingleSource<BaseResp<String>>> {
    public static final ShelfResponseMapper INSTANCE = new ShelfResponseMapper();

    @Override
    public final SingleSource<BaseResp<String>> invoke(Single<BaseResp<String>> single) {
        return RxSchedulers.applySingleSchedulers(single);
    }

    ShelfResponseMapper() {
        super(1);
    }

    @Override
    public final KClass getOwner() {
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
}
