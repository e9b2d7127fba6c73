/*
 * The presenter loads or refreshes found books; the view shows each list with its current page,
 * shows error text or resets its state.
 */
package unnamed;

import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

public interface FindBookContract {
    interface FindBookPresenter extends FloatingView.Presenter<FindBookView> {
        void loadFindBooks();

        void refresh();
    }

    interface FindBookView extends FloatingView.View2 {
        void showFindBooks(List<FindBookBean> data, int currentPage);

        void showMessage(String errMsg);

        void resetState();
    }
}
