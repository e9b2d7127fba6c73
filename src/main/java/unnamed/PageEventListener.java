package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public interface PageEventListener {
    void onPageScrolled(int i);

    void onPageSelected(int i);

    public final class DefaultImpls {
        public static void onPageScrolled$default(PageEventListener listener, int i, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            listener.onPageScrolled((mask & 1) != 0 ? -1 : i);
        }

        public static void onPageSelected$default(PageEventListener listener, int i, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            listener.onPageSelected((mask & 1) != 0 ? -1 : i);
        }
    }
}
