/*
 * Serves as the callback for BookRepository's collection delete, passed in by the bookshelf delete
 * dialog; in debug builds it logs success at info level and failures with their exception at error
 * level, otherwise doing nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class BookDeleteCallback implements BookRepository.BookCallback {
   BookDeleteCallback() {
   }

   @Override
   public void onSuccess() {
      if (BuildConfig.DEBUG) {
         Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
      }

   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
      if (BuildConfig.DEBUG) {
         Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
      }

   }
}
