package unnamed;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Класс, обеспечивающий определение смещения таймзоны для текущей даты
 */
public class TimeZoneUtil {
    /**
     * Функция получения смещения таймзоны относительно UTC
     *
     * @param timeUnit - единица времени смещения
     * @return смещение таймзоны относительно UTC
     */
    public static long getTimeZoneOffset(TimeUnit timeUnit) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        return timeUnit.convert(tz.getOffset(cal.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }
}
