/*
 * Process-wide event bus backed by one PublishSubject. post pushes an object, and toObservable
 * streams only instances of a class or its subclasses, posted after subscribing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built bus.
     */
    private static volatile RxBus instance;
    private final Subject<Object> bus = PublishSubject.create();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object obj) {
        this.bus.onNext(obj);
    }

    public <T> Observable<T> toObservable(Class<T> cls) {
        return this.bus.ofType(cls);
    }
}
