/*
 * Defines integer keys for flags kept in AwvHelper, a set of on/off feature switches, and
 * long-valued limits. init gives keys 1, 2, 3, 5, 6 and 8 a value of 1, but only where no value
 * exists yet, so calling it after a flag was set leaves that flag unchanged. Keys 4 and 7 are not
 * seeded and read as 0, which means unset, until something sets them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class AppStateStore {
    public static final int ACTIVITY_TRACKING = 1;
    public static final int RESUME_TRACKING = 2;
    public static final int TIMING_ENABLED = 3;
    public static final int DEFAULT_OPTION = 4;
    public static final int reportFlag = 5;
    public static final int screenFlag = 6;
    public static final int directFlag = 7;
    public static final int durationFlag = 8;

    public static final AppConfig3.FeatureSwitch SERVICE_ENABLED = new AppConfig3.FeatureSwitch(true);
    public static final AppConfig3.FeatureSwitch extraActionSwitch = new AppConfig3.FeatureSwitch(false);
    public static final AppConfig3.FeatureSwitch uploadFlag = new AppConfig3.FeatureSwitch(true);
    public static final AppConfig3.FeatureSwitch wifiFlag = new AppConfig3.FeatureSwitch(false);

    public static final Value BATCH_SIZE = new Value(50);
    public static final Value QUERY_LIMIT = new Value(100);
    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    public static final Value RETENTION_PERIOD = new Value(TimeUnit.DAYS.toMillis(7));

    private AppStateStore() {
    }

    public static void init() {
        AwvHelper.setDefault(ACTIVITY_TRACKING, 1);
        AwvHelper.setDefault(RESUME_TRACKING, 1);
        AwvHelper.setDefault(TIMING_ENABLED, 1);
        AwvHelper.setDefault(reportFlag, 1);
        AwvHelper.setDefault(screenFlag, 1);
        AwvHelper.setDefault(durationFlag, 1);
    }

    /**
     * Immutable wrapper around a long; its package-private constructor means only code in this
     * package can create one.
     */
    public static final class Value {
        private final long value;

        Value(long value) {
            this.value = value;
        }

        public long getValue() {
            return this.value;
        }
    }
}
