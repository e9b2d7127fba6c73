package unnamed;

public final class ToggleFlag {
    private boolean enabled;

    public ToggleFlag(boolean z) {
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
