package unnamed;

public final class StorageService {

    private boolean started;

    public synchronized void start() {
        if (!this.started) {
            this.started = true;
            BookStore.init();
        }
    }
}
