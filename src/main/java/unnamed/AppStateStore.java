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

    public static final Switch SERVICE_ENABLED = new Switch(true);
    public static final Switch extraActionSwitch = new Switch(false);
    public static final Switch uploadFlag = new Switch(true);
    public static final Switch wifiFlag = new Switch(false);

    public static final Value BATCH_SIZE = new Value(50);
    public static final Value QUERY_LIMIT = new Value(100);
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

    public static final class Switch {
        private final boolean enabled;

        Switch(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }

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
