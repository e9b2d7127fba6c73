/*
 * Storage contract for AppEvent records: whether anything is stored, queries against an
 * EventDatabase with a limit string, and counting events.
 */
package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public interface EventStore {
    boolean isStored();

    long getDuration(int count);

    boolean hasEvents();

    List<AppEvent> queryEvents(EventDatabase db, String limit);

    int countEvents(List<AppEvent> events, long minTimeMs, int minCount, EventDatabase db);
}
