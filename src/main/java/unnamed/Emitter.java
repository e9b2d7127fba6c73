/*
 * Observer2 that also accepts a Disposable and reports downstream cancellation.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Emitter<T> extends Observer2<T> {
    void setDisposable(Disposable disposable);

    boolean isCancelled();
}
