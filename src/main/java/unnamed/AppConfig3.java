/*
 * Holds fixed configuration constants as small immutable wrappers: long values, one boolean flag,
 * one int limit and four feature switches. The wrapper constructors are package-private, so only
 * this package can create them. Each value is set when the class loads and cannot change
 * afterwards.
 */
package unnamed;

public final class AppConfig3 {
    public static final ConfigValue DEFAULT_VALUE = new ConfigValue(0L);
    public static final ConfigValue randomDelayMax = new ConfigValue(60L);
    /**
     * longWindow is exactly seven times this value: 604800 = 7 × 86400.
     */
    public static final ConfigValue shortWindow = new ConfigValue(86400L);
    public static final ConfigValue longWindow = new ConfigValue(604800L);
    public static final Flag adsDisabledFlag = new Flag(false);
    /**
     * Read through getValue, unlike the get or isEnabled of the other wrappers.
     */
    public static final IntValue MAX_SCAN_RESULTS = new IntValue(10);
    public static final FeatureSwitch FEATURE_CAMERA = new FeatureSwitch(true);
    public static final FeatureSwitch FEATURE_SENSOR = new FeatureSwitch(true);
    public static final FeatureSwitch FEATURE_WIFI_SIGNAL = new FeatureSwitch(true);
    public static final FeatureSwitch FEATURE_WIFI_SCAN = new FeatureSwitch(true);

    private AppConfig3() {
    }

    /**
     * The only wrapper not declared final, so it alone can be subclassed.
     */
    public static class ConfigValue {
        private final long value;

        ConfigValue(long value) {
            this.value = value;
        }

        public long get() {
            return this.value;
        }
    }

    public static final class Flag {
        private final boolean value;

        Flag(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return this.value;
        }
    }

    public static final class IntValue {
        private final int value;

        IntValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static final class FeatureSwitch {
        private final boolean enabled;

        FeatureSwitch(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
