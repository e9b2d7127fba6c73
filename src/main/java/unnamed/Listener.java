/*
 * Callback with a retry signal and an event carrying a string and a long.
 */
package unnamed;

public interface Listener {
    void onRetry();

    void onEvent(String s, long l);
}
