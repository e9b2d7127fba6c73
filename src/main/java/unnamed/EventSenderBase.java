/*
 * Decides from elapsed milliseconds, a failure count and a threshold whether something is
 * accepted.
 */
package unnamed;

public abstract class EventSenderBase {
    public abstract boolean accepts(long elapsedMs, int failureCount, int threshold);
}
