/*
 * Contract for a book detail screen: the presenter loads a detail by id, loads books by id and
 * type, and adds a collection bean to the bookshelf, while the view shows the detail, the book
 * list, or loading and empty states.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookDetail;

import java.util.List;

public interface BookDetailContract {
    interface BookDetailPresenter extends FloatingView.Presenter<BookDetailView> {
        void loadBookDetailById(String id);

        void loadBooks(String id, String type);

        void addToBookshelf(BookCollBean data);
    }

    interface BookDetailView extends FloatingView.View2 {
        void showLoading();

        void showBooks(List<BookData> data);

        void hideLoading();

        void showEmpty();

        void hideLoadingState();

        void showBookDetail(BookDetail data);
    }
}
