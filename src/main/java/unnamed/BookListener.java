package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;

public interface BookListener {
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final Companion COMPANION = Companion.INSTANCE;

    public final class Companion {
        public static final String TAG = StringDecoder.decode("");
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void onBookChanged(BookData bookData, int i);

    public final class DefaultImpls {
        public static void logBookChange(BookListener bookListener, BookData bookData, int i) {
            if (BuildConfig.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bookData);
            }
        }

        public static void onBookChanged$default(BookListener bookListener, BookData bookData, int i, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            bookListener.onBookChanged(bookData, (mask & 2) != 0 ? -1 : i);
        }
    }
}
