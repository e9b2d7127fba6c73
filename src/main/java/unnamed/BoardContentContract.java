/*
 * Declares the view and presenter pair for one board's content. The presenter loads by board, book
 * and column id, and the view shows a page, hides loading or resets its state.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;

public interface BoardContentContract {

    interface View2 extends FloatingView.View2 {

        void showContent(BookCategoryPageContent boardContent);

        void hideLoading();

        void resetState();
    }

    interface Presenter extends FloatingView.Presenter<View2> {

        void loadContent(String boardId, String bookId, int columnId);
    }
}
