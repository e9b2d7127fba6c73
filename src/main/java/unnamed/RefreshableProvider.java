/*
 * Creates a Refreshable whose refresh calls LogUploader.sync, and start runs that refresh at once.
 */
package unnamed;

public final class RefreshableProvider implements ServiceEntry.Provider<Refreshable> {

    @Override
    public Refreshable create() {
        return new Refreshable() {
            @Override
            public void refresh() {
                LogUploader.sync();
            }
        };
    }

    @Override
    public void start(Refreshable service) {
        // Starting the service triggers one sync immediately.
        service.refresh();
    }
}
