/*
 * Contract for the bookshelf. The presenter loads the shelf with a show flag, loads
 * recommendations, saves the kept wrapped books and removes one. The view shows shelf items,
 * recommended books, toasts or error text.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;

import java.util.ArrayList;
import java.util.List;

public interface BookshelfContract {
    interface BookshelfPresenter extends FloatingView.Presenter<BookshelfView> {
        void loadBookshelf(String param, boolean show);

        void loadRecommend();

        void saveBookshelf(ArrayList<CollBookBeanWrapper> keepItems);

        void removeBook(CollBookBeanWrapper v);
    }

    interface BookshelfView extends FloatingView.View2 {
        void showBookshelf(List<CollBookBeanWrapper> data);

        void showRecommend(List<BookData> data);

        void showToast(String errMsg);

        void showErrorMessage(String errMsg);
    }
}
