/*
 * Immutable wrapper around a single int flag value.
 */
package unnamed;

public final class ModeFlag {
    public final int flag;

    public ModeFlag(int flag) {
        this.flag = flag;
    }
}
