/*
 * Contract for a book list screen. The presenter loads a list by key, or one filtered page keyed
 * by integer position. The view shows either the full result or a page with a refresh flag.
 * DefaultImpls lets callers leave out the loading flag through a mask.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookListCategoryData;

import defPackage.CategoryFilterLayout;

import java.util.Map;

public interface BookListContract {
    interface BookListPresenter extends FloatingView.Presenter<BookListView> {
        void loadBookList(String key);


        /**
         * controlLoading reaches the presenter unchanged through the default helper unless the
         * mask asks for false.
         */
        void loadBookListPage(String key, Map<Integer, CategoryFilterLayout.FilterItem> param, boolean controlLoading);

        final class DefaultImpls {
            // Fills in controlLoading = false when bit 4 of the mask is set
            public static void loadBookListPageDefault(BookListPresenter presenter, String key, Map param, boolean controlLoading, int mask, Object marker) {
                // A non-null marker is rejected with an exception, so callers pass null.
                if (marker != null) {
                    throw new UnsupportedOperationException(StringDecoder.decode(""));
                }
                // Example: mask 4 gives false whatever was passed, while mask 0 keeps the given
                // value.
                presenter.loadBookListPage(key, param, (mask & 4) != 0 ? false : controlLoading);
            }
        }
    }

    interface BookListView extends FloatingView.View2 {
        void showBookList(BookListCategoryData bookListResult);

        void showBookListPage(BookListCategoryData bookListResult, boolean needRefresh);
    }
}
