package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BBookDetail;

import unnamed.KDeclarationContainer;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.RxSchedulers;
import unnamed.Single;
import unnamed.SingleSource;

final class DetailMapper extends Lambda implements Function1<Single<BBookDetail>, SingleSource<BBookDetail>> {
   public static final DetailMapper INSTANCE = new DetailMapper();

   @Override
   public final SingleSource<BBookDetail> invoke(Single<BBookDetail> single) {
      return RxSchedulers.applySingleSchedulers(single);
   }

   DetailMapper() {
      super(1);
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
}
