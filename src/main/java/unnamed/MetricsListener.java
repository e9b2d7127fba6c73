/*
 * Callback handed the RequestMetrics of each finished request it is registered for.
 */
package unnamed;

public interface MetricsListener {
    void onMetrics(RequestMetrics metrics);
}
