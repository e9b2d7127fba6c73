/*
 * Base class for looking up a channel string for a given gray flag. It also holds an optional
 * crash handler, which stays null until setCrashHandler is called.
 */
package unnamed;

public abstract class BaseChannelConfig {
    private CrashHandler2 crashHandler;

    public abstract String getChannel(boolean gray);

    public void setCrashHandler(CrashHandler2 crashHandler) {
        this.crashHandler = crashHandler;
    }

    public CrashHandler2 getCrashHandler() {
        return this.crashHandler;
    }
}
