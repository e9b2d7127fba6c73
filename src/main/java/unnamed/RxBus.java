package unnamed;

public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> bus = Subject.create();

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
