package unnamed;

public final class BooleanFlag {
    private boolean enabled;

    public BooleanFlag(boolean z) {
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
