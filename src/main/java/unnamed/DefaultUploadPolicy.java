package unnamed;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public class DefaultUploadPolicy implements UploadPolicy {
	@Override
	public List<AppEvent> loadEvents(EventDatabase db, String limit) {
		return db.loadEvents(true);
	}

	@Override
	public int getBatchLimit(List<AppEvent> list, long l, int limit, EventDatabase db) {
		return 1;
	}

	@Override
	public long getRetryInterval(int policy) {
		return 500L;
	}

	@Override
	public boolean isBatchEnabled() {
		return false;
	}

	@Override
	public boolean shouldDropEvents() {
		return false;
	}
}
