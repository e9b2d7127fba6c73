/*
 * Shared single-instance click listener that calls Navigator.startWithKey with a fixed key; the
 * bookshelf attaches it to its history icon.
 */
package unnamed;

import android.view.View;

import com.dorvavik.reader.app.StringDecoder;

final class ReadHistoryClickListener implements View.OnClickListener {
   public static final ReadHistoryClickListener INSTANCE = new ReadHistoryClickListener();

   @Override
   public final void onClick(View it) {
      Navigator.instance.startWithKey(StringDecoder.decode(""));
   }
}
