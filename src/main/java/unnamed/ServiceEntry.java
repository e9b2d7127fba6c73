package unnamed;

public final class ServiceEntry<T> {

    public interface Provider<T> {
        T create();

        void start(T service);
    }

    private final Provider<T> provider;
    private T service;

    private ServiceEntry(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> ServiceEntry<T> of(Provider<T> provider) {
        return new ServiceEntry<>(provider);
    }

    public synchronized void start() {
        if (this.service == null) {
            this.service = this.provider.create();
            SdkRegistry.register(this.service);
        }
        this.provider.start(this.service);
    }
}
