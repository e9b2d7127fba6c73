/*
 * The presenter loads categories for a match string and hands the resulting BookCategory list to
 * the view for display.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookCategory;

import java.util.List;

public interface BookCategoryContract {
    interface CategoryPresenter extends FloatingView.Presenter<CategoryView> {
        void loadCategories(String match);
    }

    interface CategoryView extends FloatingView.View2 {
        void showCategories(List<BookCategory> data);
    }
}
