package unnamed;

import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class UsageTracker {
    public static final UsageTracker INSTANCE;
    private static final boolean DEBUG;
    public static final String TAG = StringDecoder.decode("");

    private UsageTracker() {
    }

    public static final int getDailyLimit() {
        int mode = PrefStore.INSTANCE.getMode();
        int limit;
        switch (mode) {
            case 1:
                limit = ReaderConfig.Companion.getInstance().getPageSize();
                break;
            case 2:
                limit = ReaderConfig.Companion.getInstance().getTimeout();
                break;
            case 3:
                limit = ReaderConfig.Companion.getInstance().getLimit();
                break;
            default:
                limit = -1;
        }
        return limit;
    }

    public static final void recordUsage(boolean viaAd) {
        int level = PrefStore.INSTANCE.getLevel();

        if (viaAd) {
            PrefStore.INSTANCE.setLevel(level + (DEBUG ? 5 : 30));
        } else {
            switch (PrefStore.INSTANCE.getMode()) {
                case 1:
                    PrefStore.INSTANCE.setLevel(level + (DEBUG ? 1 : 5));
                    break;
                case 2:
                    PrefStore.INSTANCE.setLevel(level + (DEBUG ? 2 : 10));
                    break;
                case 3:
                    PrefStore.INSTANCE.setLevel(level + (DEBUG ? 3 : 15));
            }
        }
    }

    public final boolean isLimitReached() {
        int limit = getDailyLimit();
        int count = PrefStore.INSTANCE.getDailyCount();
        return (limit - count) == 0;
    }

    public final void resetDailyIfNeeded() {
        long last = PrefStore.INSTANCE.getLastReset();

        if (last <= 0L) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }

        Time stamp = new Time();
        stamp.set(last);

        int y1 = stamp.year;
        int m1 = stamp.month;
        int d1 = stamp.monthDay;
        int h1 = stamp.hour;

        stamp.set(System.currentTimeMillis());
        int y2 = stamp.year;
        int m2 = stamp.month;
        int d2 = stamp.monthDay;
        int h2 = stamp.hour;

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + y1 + StringDecoder.decode("") + (m1 + 1) + StringDecoder.decode("") + d1
                    + " " + h1 + StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + y2 + StringDecoder.decode("") + (m2 + 1) + StringDecoder.decode("") + d2
                    + " " + h2 + StringDecoder.decode(""));
        }

        if (!DateUtils.isToday(last)) {
            if (y1 == y2 && m1 == m2) {
                int diff = d2 - d1;

                if (diff < 0) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    resetCounters();
                } else if (diff >= 2) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    resetCounters();
                } else {
                    if (h2 >= 5) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        resetCounters();
                    } else {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }
                }
            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                resetCounters();
            }
        } else {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    private void resetCounters() {
        PrefStore.INSTANCE.setLastReset(0);
        PrefStore.INSTANCE.setBonus(0);
    }

    public final void resetHourlyIfNeeded() {
        long first = PrefStore.INSTANCE.getFirstTime();

        if (first <= 0L) {
            return;
        }

        Time stamp = new Time();
        stamp.set(first);

        int y1 = stamp.year;
        int m1 = stamp.month;
        int d1 = stamp.monthDay;
        int h1 = stamp.hour;

        stamp.set(System.currentTimeMillis());
        int y2 = stamp.year;
        int m2 = stamp.month;
        int d2 = stamp.monthDay;
        int h2 = stamp.hour;

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + y1 + StringDecoder.decode("") + (m1 + 1) + StringDecoder.decode("") + d1 + " "
                    + h1 + StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + y2 + StringDecoder.decode("") + (m2 + 1) + StringDecoder.decode("") + d2 + " "
                    + h2 + StringDecoder.decode(""));
        }

        if (!DateUtils.isToday(first)) {
            if (y1 == y2 && m1 == m2) {
                int diff = d2 - d1;

                if (diff < 0) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    resetStatus();
                } else if (diff >= 2) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    resetStatus();
                } else {
                    if (h2 >= 5) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        resetStatus();
                    } else {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }
                }
            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }

                resetStatus();
            }
        } else {
            if (h1 < 0 || 4 < h1) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            } else {
                if (h2 >= 5) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }

                    resetStatus();
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
            }
        }
    }

    private void resetStatus() {
        if (!PrefStore.INSTANCE.isFlag()) {
            PrefStore.INSTANCE.setDailyCount(0);
        }

        PrefStore.INSTANCE.setMode(1);
        PrefStore.INSTANCE.setFirstTime(0L);
        PrefStore.INSTANCE.setWarnCount(0);
    }

    public final void markStart() {
        if (PrefStore.INSTANCE.getFirstTime() <= 0L) {
            PrefStore.INSTANCE.setFirstTime(System.currentTimeMillis());
        }
    }

    public static final void reset() {
        PrefStore.INSTANCE.setLastTime(0L);
        PrefStore.INSTANCE.setLevel(0);

        if (PrefStore.INSTANCE.isFlag()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            PrefStore.INSTANCE.setFlag(false);

            if (PrefStore.INSTANCE.getFirstTime() > 0L) {
                switch (PrefStore.INSTANCE.getMode()) {
                    case 1:
                        PrefStore.INSTANCE.setMode(2);
                        break;
                    case 2:
                        PrefStore.INSTANCE.setMode(3);
                        break;
                    case 3:
                        PrefStore.INSTANCE.setMode(0);
                }
            }

            PrefStore.INSTANCE.setDailyCount(0);

            if (PrefStore.INSTANCE.isFlag2()) {
                PrefStore.INSTANCE.setFlag2(false);

                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
        } else {
            PrefStore.INSTANCE.setFlag2(false);

            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    public static final boolean isBlocked() {
        if (isCapped()) {
            return true;
        }
        return isTimeLimitExceeded();
    }

    public static final boolean isTimeLimitExceeded() {
        long timeStamp = PrefStore.INSTANCE.getLastTime();

        if (timeStamp <= 0L) {
            return false;
        }
        return timeStamp <= PrefStore.INSTANCE.getLevel() * 60000L;
    }

    public static final boolean isWarned() {
        return PrefStore.INSTANCE.getWarnCount() >= 2;
    }

    public static final boolean isCapped() {
        return PrefStore.INSTANCE.getBonus() >= 3;
    }

    public static final boolean isFresh() {
        return PrefStore.INSTANCE.getMode() == 0;
    }

    static {
        INSTANCE = new UsageTracker();
        DEBUG = BuildConfig.DEBUG;
    }
}
