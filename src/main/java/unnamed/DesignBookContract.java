/*
 * Declares the view and presenter for paged design board listings. The presenter has two paged
 * requests with the same signature. DefaultImpls adds static helpers that substitute page 1 when a
 * bit mask marks the page as left out, then forward to the instance method. The view shows a page
 * of content and toggles loading.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;

public interface DesignBookContract {

    interface View2 extends FloatingView.View2 {

        void showContent(BookCategoryPageContent data);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends FloatingView.Presenter<View2> {

        void requestDesignList(String boardId, int page);

        void requestDesignPage(String boardId, int page);

        public static final class DefaultImpls {

            // Bit 2 of the mask marks the page as omitted, so the first page is requested
            public static void requestDesignPage(Presenter $this, String boardId, int page, int mask, Object marker) {
                // Only a null marker is accepted; any other value throws
                // UnsupportedOperationException before a request is made.
                if (marker != null) {
                    throw new UnsupportedOperationException(StringDecoder.decode(""));
                } else {
                    if ((mask & 2) != 0) {
                        page = 1;
                    }

                    $this.requestDesignPage(boardId, page);
                }
            }

            /**
             * Same defaulting as the helper above. For example, mask 2 with page 5 forwards page
             * 1, while mask 0 forwards page 5 unchanged.
             */
            public static void requestDesignList(Presenter $this, String boardId, int page, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException(StringDecoder.decode(""));
                } else {
                    if ((mask & 2) != 0) {
                        page = 1;
                    }

                    $this.requestDesignList(boardId, page);
                }
            }
        }
    }
}
