package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.CardData;

public interface CardListener {
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final Companion COMPANION = Companion.INSTANCE;

    public final class Companion {
        public static final String TAG = StringDecoder.decode("");
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void onCardChanged(CardData cardData);

    public final class DefaultImpls {
        public static void logCardChange(CardListener cardListener, CardData cardData) {
            if (BuildConfig.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cardData);
            }
        }
    }
}
