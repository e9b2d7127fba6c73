/*
 * Accepts a send once an hour has passed, adding one more hour for each failure beyond the
 * threshold.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class DefaultEventSender extends EventSenderBase {
    private static final long INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

    @Override
    public boolean accepts(long elapsedMs, int failureCount, int threshold) {
        // For example, 5 failures with threshold 3 need 3 hours.
        return elapsedMs >= INTERVAL_MS * (1 + Math.max(0, failureCount - threshold));
    }
}
