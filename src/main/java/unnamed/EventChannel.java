/*
 * One constant, DEFAULT, holding a key string returned by getKey.
 */
package unnamed;

public enum EventChannel {
    DEFAULT("");

    private final String key;

    EventChannel(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
