package unnamed;

/**
 * 描述：空实现的 Presenter
 */
public class NoOpPresenter extends BasePresenter<ErrorContract.ErrorView> implements ErrorContract.ErrorPresenter {
}
