/*
 * A Listener that ignores retries and events, for callers that want no notifications.
 */
package unnamed;

public class EmptyListener implements Listener {

    @Override
    public void onRetry() {
    }

    @Override
    public void onEvent(String s, long l) {
    }
}
