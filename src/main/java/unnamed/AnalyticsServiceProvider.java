/*
 * Plugs AnalyticsService into ServiceEntry: create makes a new instance and start calls its start.
 */
package unnamed;

public final class AnalyticsServiceProvider implements ServiceEntry.Provider<AnalyticsService> {

    @Override
    public AnalyticsService create() {
        return new AnalyticsService();
    }

    @Override
    public void start(AnalyticsService service) {
        service.start();
    }
}
