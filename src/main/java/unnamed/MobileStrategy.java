package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

/** Near the end of the day: send what has gathered, on any network, once a batch is full or soon after. */
public class MobileStrategy implements EventStore {
    @Override
    public boolean isStored() {
        return true;
    }

    @Override
    public long getDuration(int count) {
        return count >= AppStateStore.BATCH_SIZE.getValue() ? 500L : 30000L;
    }

    @Override
    public boolean hasEvents() {
        return true;
    }

    @Override
    public List<AppEvent> queryEvents(EventDatabase db, String limit) {
        return db.loadRecentEvents(true);
    }

    @Override
    public int countEvents(List<AppEvent> events, long minTimeMs, int minCount, EventDatabase db) {
        return events.size();
    }
}
