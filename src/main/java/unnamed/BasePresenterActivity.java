package unnamed;

/**
 * Base Activity with MVP (Model-View-Presenter) pattern support
 */
public abstract class BasePresenterActivity<T extends FloatingView.Presenter>
        extends BaseActivity {

    protected T presenter;

    @Override
    protected void initPresenter() {
        T newPresenter = createPresenter();
        bindPresenter(newPresenter);
    }

    /**
     * Binds a presenter to this activity and attaches the view
     */
    private void bindPresenter(T presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Creates the presenter for this view.
     * Must be implemented by subclasses.
     *
     * @return FloatingView.Presenter instance
     */
    protected abstract T createPresenter();
}
