/*
 * Presenter with no behaviour of its own, bound to the empty contract and relying entirely on
 * BasePresenter.
 */
package unnamed;

public class EmptyPresenter extends BasePresenter<EmptyContract.View2> implements EmptyContract.Presenter {
}
