package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ServiceEntry<T> {
    private static final List<ServiceEntry<?>> waiting = new ArrayList<>();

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
        if (AppEnv.getContext() == null || AppEnv.getContext().getApplicationContext() == null) {
            synchronized (waiting) {
                waiting.add(this);
            }
            return;
        }
        if (this.service == null) {
            this.service = this.provider.create();
            SdkRegistry.register(this.service);
        }
        this.provider.start(this.service);
    }

    public static void startWaiting() {
        List<ServiceEntry<?>> entries;
        synchronized (waiting) {
            entries = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ServiceEntry<?> entry : entries) {
            entry.start();
        }
    }
}
