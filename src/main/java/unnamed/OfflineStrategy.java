package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

/** Events of the offline channel: kept in the store and sent in full batches, an hour apart at most. */
public class OfflineStrategy implements EventStore {
    private static final long HOUR_MS = 3600000L;

    @Override
    public boolean isStored() {
        return true;
    }

    @Override
    public long getDuration(int count) {
        return count >= AppStateStore.BATCH_SIZE.getValue() ? 500L : HOUR_MS;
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
        return events.size() >= minCount ? events.size() : 0;
    }
}
