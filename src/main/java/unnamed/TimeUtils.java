package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private static final long MAX_RANDOM_DELAY = TimeUnit.SECONDS.toMillis(30);
    private static final long RECENT_INSTALL_PERIOD = TimeUnit.DAYS.toMillis(1);
    private static final int DAY_END_HOUR = 23;
    private static final Random random = new Random();

    private TimeUtils() {
    }

    public static long getRandomDelay() {
        return (long) (random.nextDouble() * MAX_RANDOM_DELAY);
    }

    public static boolean isRecentlyInstalled(Context context) {
        try {
            long installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installTime < RECENT_INSTALL_PERIOD;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNearDayEnd() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= DAY_END_HOUR;
    }

    public static boolean isFirstHalfHour() {
        return Calendar.getInstance().get(Calendar.MINUTE) < 30;
    }

    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
