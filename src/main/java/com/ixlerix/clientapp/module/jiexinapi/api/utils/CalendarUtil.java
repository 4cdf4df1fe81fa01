/*
 * getRecyle parses the start time and moves to the next day if that time has passed. It then steps
 * forward day by day until inCycle accepts the weekday.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the recurring lock passwords.
 */
public class CalendarUtil {

    /**
     * The first day, from the given time on, of a cycle: 0 weekends, 1 every day, 2 workdays, 3 to 9
     * Monday to Sunday. A time already past starts from the next day. The day as "yyyy-MM-dd".
     */
    public static String getRecyle(int cycle, String dateTime) {
        Calendar day = Calendar.getInstance();
        try {
            // Text that does not parse falls back to the current time.
            day.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateTime));
        } catch (ParseException e) {
            day.setTimeInMillis(System.currentTimeMillis());
        }
        if (day.getTimeInMillis() < System.currentTimeMillis()) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // At most seven steps are needed, since every weekday appears within a week; a cycle
        // outside 0 to 9 matches no day and ends seven days later. Example: cycle 3 starting on a
        // Friday moves to Saturday, then Sunday, and stops on Monday.
        for (int i = 0; i < 7 && !inCycle(cycle, day.get(Calendar.DAY_OF_WEEK)); i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /**
     * Calendar numbers Sunday 1 through Saturday 7. Cycle minus 1 therefore gives Monday 2 for
     * cycle 3 and Saturday 7 for cycle 8. Sunday needs its own case because 9 minus 1 is no
     * weekday.
     */
    private static boolean inCycle(int cycle, int weekDay) {
        boolean weekend = weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
        if (cycle == 0) {
            return weekend;
        } else if (cycle == 1) {
            return true;
        } else if (cycle == 2) {
            return !weekend;
        }
        // 3 Monday ... 8 Saturday, 9 Sunday
        return cycle == 9 ? weekDay == Calendar.SUNDAY : weekDay == cycle - 1;
    }
}
