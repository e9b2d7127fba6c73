package unnamed;

public final class TrackerFactory {

    private TrackerFactory() {
    }

    public enum SourceType {
        DEFAULT
    }
}
