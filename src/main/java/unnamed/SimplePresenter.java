/*
 * Presenter with no behaviour of its own, bound to the simple contract and relying entirely on
 * BasePresenter.
 */
package unnamed;

public final class SimplePresenter extends BasePresenter<SimpleContract.View2> implements SimpleContract.Presenter {
}
