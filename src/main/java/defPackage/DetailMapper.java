/*
 * Adapts RxSchedulers.applySingleSchedulers into a one-argument Kotlin function object, so a
 * Single<BBookDetail> can be passed through it inside a compose step. The single shared INSTANCE
 * is stateless, and getOwner reports RxSchedulers as the declaring class.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BBookDetail;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import unnamed.RxSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;

final class DetailMapper extends FunctionReference implements Function1 {
   public static final DetailMapper INSTANCE = new DetailMapper();

   @Override
   public final Object invoke(Object single) {
      // The unchecked cast means an argument that is not a Single fails here with
      // ClassCastException.
      return RxSchedulers.applySingleSchedulers((Single<BBookDetail>) single);
   }

   DetailMapper() {
      // Arity 1 matches the single parameter that Function1.invoke accepts.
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
