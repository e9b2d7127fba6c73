package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public interface FloatingView {

    interface Presenter<T> {
        void attachView(T view);
        void detachView();
    }

    interface View2 {
        void showState(int state);
        void hideState();

        final class DefaultImpls {
            public static void showStateDefault(View2 view, int state, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException(StringDecoder.decode(""));
                } else {
                    if ((mask & 1) != 0) {
                        state = 0;
                    }

                    view.showState(state);
                }
            }
        }
    }

}
