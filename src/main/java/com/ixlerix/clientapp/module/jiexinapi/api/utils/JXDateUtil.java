/*
 * Formats and parses times for display with SimpleDateFormat in the default time zone and locale,
 * building a new formatter on each call. The relative formatters measure the gap to now and fall
 * back to absolute stamps after a day. The slot helpers split the current day into twelve two-hour
 * periods. The week and month helpers step a Calendar to a boundary day and render it with a fixed
 * time of day written as literal text in the pattern.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class JXDateUtil {
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static int weeks;

    public JXDateUtil() {
    }

    /**
     * Gives a relative label for a Date: seconds under a minute, minutes under an hour, hours
     * under a day, each truncated and raised to at least 1; older dates become a full yyyy-MM-dd
     * HH:mm:ss stamp. A future date gives a negative delta, so it lands in the first branch and
     * shows 1 second.
     */
    public static String format(Date date) {
        long delta = (new Date()).getTime() - date.getTime();
        long l;
        if (delta < 1L * ONE_MINUTE) {
            l = toSeconds(delta);
            return (l <= 0L ? 1L : l) + ONE_SECOND_AGO;
        } else if (delta < 60L * ONE_MINUTE) {
            l = toMinutes(delta);
            return (l <= 0L ? 1L : l) + ONE_MINUTE_AGO;
        } else if (delta < 24L * ONE_HOUR) {
            l = toHours(delta);
            return (l <= 0L ? 1L : l) + ONE_HOUR_AGO;
        }
        return getFormatedDateTime(date.getTime());
    }

    /**
     * Works like format, but the minute branch stops at 45 minutes. A 50-minute gap reaches the
     * hour branch, where toHours gives 0 and the clamp turns it into 1 hour. Anything older than a
     * day shows only the date.
     */
    public static String format1(Date date) {
        long delta = (new Date()).getTime() - date.getTime();
        long l;
        if (delta < 1L * ONE_MINUTE) {
            l = toSeconds(delta);
            return (l <= 0L ? 1L : l) + ONE_SECOND_AGO;
        } else if (delta < 45L * ONE_MINUTE) {
            l = toMinutes(delta);
            return (l <= 0L ? 1L : l) + ONE_MINUTE_AGO;
        } else if (delta < 24L * ONE_HOUR) {
            l = toHours(delta);
            return (l <= 0L ? 1L : l) + ONE_HOUR_AGO;
        }
        return getFormatedDateTime1(date.getTime());
    }

    /**
     * The unit conversions chain by integer division, so every step truncates: 5,999,999 ms gives
     * 5999 s, then 99 min, then 1 h.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }

    /**
     * Renders epoch millis as yyyy-MM-dd HH:mm; an input of zero is treated as no time and yields
     * an empty string.
     */
    public static String getMinStyletime(long nowTime) {
        if (0 == nowTime) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(0 + nowTime));
    }

    /**
     * Shifts today by the given number of days (a negative value goes back) and returns the date
     * part; the result is also printed to standard output.
     */
    public static String getDelayDateTime(int days) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DATE, days);
        String result = simpleDate.format(calendar.getTime());
        System.out.println(result);
        return result;
    }

    /**
     * Takes a zero-based month, as Calendar does, so month 1 is February: year 2000 gives 29, 1900
     * gives 28 under the century rule, and 2024 gives 29. A month outside 0..11 returns -1.
     */
    public static int getMonthDays(int year, int month) {
        int monthDays = 0;
        int month1 = month + 1;
        switch(month1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                monthDays = 31;
                break;
            case 2:
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    monthDays = 29;
                } else {
                    monthDays = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                monthDays = 30;
                break;
            default:
                monthDays = -1;
        }

        return monthDays;
    }

    /**
     * The month is zero-based. Field 7 is Calendar.DAY_OF_WEEK, so the result runs from 1 for
     * Sunday to 7 for Saturday; the current time of day carries over without affecting the
     * weekday.
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        int dayNumber = cal.get(7);
        return dayNumber;
    }

    /**
     * Unlike the numbered variants below, an input of zero returns an empty string rather than the
     * formatted epoch.
     */
    public static String getFormatedDateTime(long nowTime) {
        if (0 == nowTime) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getCurrentDate() {
        SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd");
        return date1.format(new Date());
    }

    public static String getCurrentDate0() {
        SimpleDateFormat date1 = new SimpleDateFormat("HH:mm:ss");
        return date1.format(new Date());
    }

    /**
     * Returns the start and end stamps of today's current two-hour slot, picked from the hour
     * field. At 15:30 the result is today at 14:00:00 and today at 15:59:59. Each branch writes
     * its own start second, so some slots begin at :00 and others at :01.
     */
    public static String[] getCurrentDate2() {
        String[] dateperiod = new String[2];
        SimpleDateFormat date0 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat date1 = new SimpleDateFormat("HH:mm:ss");
        Date d;
        d = new Date();
        String time=date1.format(d);
        String date=date0.format(d);
        String[] times=time.split(":");
        int i=Integer.valueOf(times[0]);
        if(i>=22&&i<24){
            dateperiod[0]=date+" 22:00:01";
            dateperiod[1]=date+" 23:59:59";
        }else if(i>=20&&i<22){
            dateperiod[0]=date+" 20:00:01";
            dateperiod[1]=date+" 21:59:59";
        }else if(i>=18&&i<20){
            dateperiod[0]=date+" 18:00:00";
            dateperiod[1]=date+" 19:59:59";
        }else if(i>=16&&i<18){
            dateperiod[0]=date+" 16:00:00";
            dateperiod[1]=date+" 17:59:59";
        }else if(i>=14&&i<16){
            dateperiod[0]=date+" 14:00:00";
            dateperiod[1]=date+" 15:59:59";
        }else if(i>=12&&i<14){
            dateperiod[0]=date+" 12:00:01";
            dateperiod[1]=date+" 13:59:59";
        }else if(i>=10&&i<12){
            dateperiod[0]=date+" 10:00:01";
            dateperiod[1]=date+" 11:59:59";
        }else if(i>=8&&i<10){
            dateperiod[0]=date+" 08:00:01";
            dateperiod[1]=date+" 09:59:59";
        }else if(i>=6&&i<8){
            dateperiod[0]=date+" 06:00:01";
            dateperiod[1]=date+" 07:59:59";
        }else if(i>=4&&i<6){
            dateperiod[0]=date+" 04:00:00";
            dateperiod[1]=date+" 05:59:59";
        }else if(i>=2&&i<4){
            dateperiod[0]=date+" 02:00:01";
            dateperiod[1]=date+" 03:59:59";
        }else if(i>=0&&i<2){
            dateperiod[0]=date+" 00:00:01";
            dateperiod[1]=date+" 01:59:59";
        }
        return  dateperiod;
    }

    /**
     * Maps the current hour to its two-hour slot index from 0 to 11, matching the slots of
     * getCurrentDate2: hour 15 gives 7, and hours 0 and 1 leave count at 0.
     */
    public static int getCurrentDatecount() {
        SimpleDateFormat date1 = new SimpleDateFormat("HH:mm:ss");
        Date d;
        d = new Date();
        String time=date1.format(d);
        String[] times=time.split(":");
        int i=Integer.valueOf(times[0]);
        int count=0;
        if(i>=22&&i<24){
            count=11;
        }else if(i>=20&&i<22){
            count=10;
        }else if(i>=18&&i<20){
            count=9;
        }else if(i>=16&&i<18){
            count=8;
        }else if(i>=14&&i<16){
            count=7;
        }else if(i>=12&&i<14){
            count=6;
        }else if(i>=10&&i<12){
            count=5;
        }else if(i>=8&&i<10){
            count=4;
        }else if(i>=6&&i<8){
            count=3;
        }else if(i>=4&&i<6){
            count=2;
        }else if(i>=2&&i<4){
            count=1;
        }else if(i>=0&&i<2){
        }else{
          count=i;
        }
        return  count;
    }

    /**
     * The numbered variants below format any millis, zero included, each with its own fixed
     * pattern. The HH:00 patterns print the hour followed by literal zero minutes.
     */
    public static String getFormatedDateTime1(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime10(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime5(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime6(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime7(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime8(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:00");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime9(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:00");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime11(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(new Date(0 + nowTime));
    }
    public static String getFormatedDateTime2(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime3(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(new Date(0 + nowTime));
    }

    public static String getFormatedDateTime4(long nowTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(0 + nowTime));
    }

    /**
     * Parses a yyyy-MM-dd string as local midnight and returns its epoch millis. A parse exception
     * is caught and printed, and date is still null when getTime is reached.
     */
    public static long getdaytime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    public static long getdaytime2(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    public static long getdaytime3(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    public static long getdaytime4(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Only hour and minute are parsed, so the millis count from the epoch day in the default zone,
     * not from today.
     */
    public static long getdaytime5(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = null;

        try {
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Returns the Sunday that closes the current Monday-based week: getMondayPlus steps back to
     * Monday and six more days reach Sunday. Field 5 is Calendar.DATE.
     */
    public static String getCurrentWeekday() {
        weeks = 0;
        int mondayPlus = getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(5, mondayPlus + 6);
        Date monday = currentDate.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String sunday = format1.format(monday);
        return sunday;
    }

    /**
     * Turns DAY_OF_WEEK into 0 for Sunday through 6 for Saturday, then returns the day offset back
     * to this week's Monday: Wednesday (3) gives -2, Sunday gives -6 and Monday gives 0.
     */
    private static int getMondayPlus() {
        Calendar cd = Calendar.getInstance();
        int dayOfWeek = cd.get(7) - 1;
        return dayOfWeek == 0 ? -6 : 1 - dayOfWeek;
    }

    /**
     * Uses the same offset as getCurrentWeekday but stops on Monday and appends a literal
     * 00:00:00.
     */
    public static String getMondayOFWeek() {
        weeks = 0;
        int mondayPlus = getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(5, mondayPlus + 0);
        Date monday = currentDate.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String preMonday = format1.format(monday);
        return preMonday;
    }

    /**
     * Setting field 5 (Calendar.DATE) to 1 moves the calendar to the first day of the current
     * month.
     */
    public static String getFirstDayOfMonth() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(5, 1);
        String firstDay = sf.format(calendar.getTime());
        return firstDay;
    }

    /**
     * Finds the last day of the current month: go to day 1, add one month (field 2 is
     * Calendar.MONTH), then subtract one day, so a 30-day month ends on day 30.
     */
    public static String getDefaultDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        Calendar cal = Calendar.getInstance();
        cal.set(5, 1);
        cal.add(2, 1);
        cal.add(5, -1);
        String lastDay = sdf.format(cal.getTime());
        return lastDay;
    }
    /**
     * 与现在差距
     *
     * @param time
     * @return getformatetime
     */
    public static String getformatetime(long time) {
        // Works from whole elapsed hours. Under an hour it shows minutes, with a minimum of 1;
        // otherwise it splits the hours into days and leftover hours. Under a day it shows hours,
        // over 30 days it shows day/30 months, and anything else shows days: 50 hours gives 2
        // days, 95 days gives 3 months, and exactly 30 days stays 30 days.
        long now = System.currentTimeMillis();
        long ago = now - time;
        int hour = (int) (ago / (60 * 60 * 1000));
        int minute;
        if (hour == 0) {
            minute = (int) (ago / (60 * 1000));
            if (minute == 0) {
                return "1" + "分钟";
            } else {
                return minute + "分钟";
            }
        } else {
            int day = hour / 24;
            hour = hour % 24;
            if (day == 0) {
                return hour + "小时";
            } else {
                if (day == 0) {

                } else if (day > 30) {
                    day = day / 30;
                    return day + "个月";
                } else {
                    return day + "天";
                }
            }
        }
        return "";
    }

    /**
     * 将一个Date转换为String
     * <li>用法：Date date = <b>new</b> Date();<br>
     * String time = JXDateUtil.getTime(date, "yyyy-MM-dd HH:mm");
     *
     * @param date date对象
     * @param s    格式化的格式如yyyy-MM-dd
     * @return String
     */
    public static String getTime(Date date, String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(s);

        return sdf.format(date);
    }

    /**
     * 将毫秒转换为String
     * <li>用法: JXDateUtil.getTime(System.currentTimeMillis())
     *
     * @param l 精确到毫秒的数字
     * @return String
     */
    public static String getTime(long l) {
        // hh is the 12-hour field, and the pattern has no AM/PM marker; the year is printed with
        // two digits.
        return getTime(l, "yy:MM:dd hh:mm");
    }

    /**
     * 将毫秒转换为String
     * <li>用法: JXDateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd
     * HH:mm")
     *
     * @param l       精确到毫秒的数字
     * @param pattern 格式化的格式如yyyy-MM-dd
     * @return String
     */
    public static String getTime(long l, String pattern) {
        return getTime(new Date(l), pattern);
    }

    public static String getTimeFormat(long timestamp) {

        // Treats the argument as a duration and prints it as HH:mm:ss, padding each part to two
        // digits; hours do not wrap at 24. For example, 3,725,000 ms gives 01:02:05.
        long hour = timestamp / (60 * 60 * 1000);

        long minute = (timestamp % (60 * 60 * 1000)) / (60 * 1000);

        long second = (timestamp % (60 * 1000)) / 1000;

        return (hour > 9 ? ("" + hour) : ("0" + hour)) + ":"
                + (minute > 9 ? ("" + minute) : ("0" + minute)) + ":"
                + (second > 9 ? ("" + second) : ("0" + second));

    }
}
