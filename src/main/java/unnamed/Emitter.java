package unnamed;

public interface Emitter<T> extends Observer2<T> {
    void setDisposable(Disposable disposable);

    boolean isCancelled();
}
