package unnamed;

public final class BuildConfig {
    public static final BuildConfig INSTANCE = new BuildConfig();
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
