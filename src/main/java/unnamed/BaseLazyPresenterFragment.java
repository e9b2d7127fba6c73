package unnamed;

/**
 * Base Fragment supporting Lazy Loading + MVP Presenter pattern
 *
 * @param <T> Presenter type
 */
public abstract class BaseLazyPresenterFragment<T extends FloatingView.Presenter>
        extends BaseLazyFragment
        implements FloatingView.View2 {

    // Presenter instance
    protected T presenter;

    /**
     * Override BaseLazyFragment initPresenter
     * Creates and attaches the presenter
     */
    @Override
    protected void initPresenter() {
        presenter = createPresenter();

        T currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.attachView(this); // Attach view to presenter
        }
    }

    /**
     * Abstract method to be implemented by subclasses
     * Should return the Presenter for this Fragment
     */
    protected abstract T createPresenter();

    /**
     * Detaches the presenter
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        T currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.detachView();
        }
    }
}
