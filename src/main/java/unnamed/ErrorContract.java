/*
 * Presenter and view pair with no members beyond the FloatingView base interfaces.
 */
package unnamed;

public interface ErrorContract {
    interface ErrorPresenter extends FloatingView.Presenter<ErrorView> {
    }

    interface ErrorView extends FloatingView.View2 {
    }
}
