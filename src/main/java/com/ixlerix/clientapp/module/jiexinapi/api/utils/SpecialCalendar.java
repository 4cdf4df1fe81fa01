/*
 * Callers pass isLeapYear's answer into getDaysOfMonth; the weekday methods ask
 * java.util.Calendar.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import java.util.Calendar;

/**
 * Month arithmetic of the week calendar. Weekdays count from Sunday: 0 is Sunday, 6 is Saturday.
 * Months are 1 to 12.
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        // A year divisible by 4 is leap unless it is divisible by 100, but divisibility by 400
        // makes it leap again. && binds tighter than ||, so no extra parentheses are needed.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 2:
                // Any month outside 1 to 12 falls to the default and gets 31.
                return isLeapyear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** 某月第一天为星期几 */
    public int getWeekdayOfMonth(int year, int month) {
        return getWeekDayOfLastMonth(year, month, 1);
    }

    /** 某年某月某日为星期几 */
    public int getWeekDayOfLastMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear removes the current time, so only the given date counts. Calendar months start at
        // 0, hence month - 1. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the - 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
