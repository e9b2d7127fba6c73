package unnamed;

/** Events of the offline channel: kept in the store and sent in full batches, an hour apart at most. */
public class OfflineStrategy extends DelayedStrategy {
    private static final long HOUR_MS = 3600000L;

    public OfflineStrategy() {
        super(HOUR_MS);
    }
}
