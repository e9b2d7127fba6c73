/*
 * EventStore that gives fixed answers. queryEvents delegates to db.loadEvents(true) and does not
 * use the limit. countEvents always gives 1, getDuration gives 500 for any policy, and both status
 * checks report false.
 */
package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public class DefaultUploadPolicy implements EventStore {
	@Override
	public List<AppEvent> queryEvents(EventDatabase db, String limit) {
		return db.loadEvents(true);
	}

	@Override
	public int countEvents(List<AppEvent> list, long l, int limit, EventDatabase db) {
		return 1;
	}

	@Override
	public long getDuration(int policy) {
		return 500L;
	}

	@Override
	public boolean hasEvents() {
		return false;
	}

	@Override
	public boolean isStored() {
		return false;
	}
}
