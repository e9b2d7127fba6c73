package unnamed;

public final class StorageServiceProvider implements ServiceEntry.Provider<StorageService> {

    @Override
    public StorageService create() {
        return new StorageService();
    }

    @Override
    public void start(StorageService service) {
        service.start();
    }
}
