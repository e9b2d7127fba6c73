/*
 * Tells ServiceEntry how to build a NetworkService and that starting it means registering its
 * listener.
 */
package unnamed;

public final class NetworkServiceProvider implements ServiceEntry.Provider<NetworkService> {

    @Override
    public NetworkService create() {
        return new NetworkService();
    }

    @Override
    public void start(NetworkService service) {
        service.start();
    }
}
