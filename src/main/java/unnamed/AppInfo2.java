/*
 * Declares a contract that exposes a string key and a readiness flag.
 */
package unnamed;

public interface AppInfo2 {
    String getKey();

    boolean isReady();
}
