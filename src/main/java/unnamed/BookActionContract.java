/*
 * Pairs a presenter that loads data and handles a two-string action with a view that shows
 * loading, success, a message or a two-string result.
 */
package unnamed;

public interface BookActionContract {
    interface BookActionPresenter extends FloatingView.Presenter<BookActionView> {
        void loadData();

        void handleAction(String param1, String param2);
    }

    interface BookActionView extends FloatingView.View2 {
        void showLoading();

        void hideLoading();

        void showSuccess();

        void showMessage(String param1);

        void showResult(String param1, String param2);
    }
}
