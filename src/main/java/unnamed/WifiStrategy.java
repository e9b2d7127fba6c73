package unnamed;

import org.zenlatec.analytics.data.AppEvent;

import java.util.List;

public class WifiStrategy implements EventStore {
    @Override
    public boolean isStored() {
        return true;
    }

    @Override
    public long getDuration(int count) {
        return 500L;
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
