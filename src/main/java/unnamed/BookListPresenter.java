/*
 * Empty presenter binding StubContract's view and presenter types onto BasePresenter.
 */
package unnamed;

public final class BookListPresenter extends BasePresenter<StubContract.StubView> implements StubContract.StubPresenter {
}
