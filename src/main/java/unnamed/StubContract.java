package unnamed;

public interface StubContract {
    interface StubPresenter extends FloatingView.Presenter<StubView> {
    }

    interface StubView extends FloatingView.View2 {
    }
}
