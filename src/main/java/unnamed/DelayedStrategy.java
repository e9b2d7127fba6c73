/*
 * Event store strategy that always keeps events and waits before flushing: the given wait, 60 s by
 * default, or 500 ms once the batch size is reached.
 */
package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public class DelayedStrategy implements EventStore {
    private final long waitMs;

    public DelayedStrategy() {
        this(60000L);
    }

    protected DelayedStrategy(long waitMs) {
        this.waitMs = waitMs;
    }

    @Override
    public boolean isStored() {
        return true;
    }

    @Override
    public long getDuration(int count) {
        // With a batch size of 50, for example, 49 events wait waitMs and 50 events wait 500 ms.
        return count >= AppStateStore.BATCH_SIZE.getValue() ? 500L : waitMs;
    }

    @Override
    public boolean hasEvents() {
        return true;
    }

    @Override
    public List<AppEvent> queryEvents(EventDatabase db, String limit) {
        return db.loadEvents(true);
    }

    @Override
    public int countEvents(List<AppEvent> events, long minTimeMs, int minCount, EventDatabase db) {
        // Gives the full count only when at least minCount events are held, else 0; for example, 3
        // events with minCount 5 give 0.
        return events.size() >= minCount ? events.size() : 0;
    }
}
