package dates;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    private DateUtils() {
    }

    /** Whole hours from now until the date; 0 without a date, negative once it passed. */
    public static long hoursUntil(Date date) {
        return date == null ? 0 : TimeUnit.MILLISECONDS.toHours(date.getTime() - System.currentTimeMillis());
    }
}
