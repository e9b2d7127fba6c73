/*
 * Callback contract for values, an error, or completion.
 */
package unnamed;

public interface Observer2<T> {
    void onComplete();

    void onNext(T t);

    void onError(Throwable t);
}
