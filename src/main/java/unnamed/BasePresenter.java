package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends FloatingView.View2> implements FloatingView.Presenter<T> {

    private T view;
    private CompositeDisposable disposables;

    protected final T getView() {
        return view;
    }

    protected final void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, StringDecoder.decode(""));
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    @Override
    public void attachView(T view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposables();
    }

}
