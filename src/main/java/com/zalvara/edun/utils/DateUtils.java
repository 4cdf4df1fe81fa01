/*
 * Builds and parses date strings for display. Most inputs are epoch seconds held in decimal
 * strings, which are multiplied by 1000 into milliseconds. The results are formatted with
 * SimpleDateFormat under Locale.CHINA in the device's default time zone. getDateLimit joins
 * getDateFromStr2 for both ends with getDay for the span, and the SECOND to MONTH constants are
 * durations in milliseconds.
 */
package com.zalvara.edun.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // 日期格式
    public static final String DATE_FORMATER = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMATER_10 = "yyyy-MM-dd";
    public static final String DATE_FORMATER_11 = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMATER_2 = "yyyyMMddHHmmss";
    public static final String DATE_FORMATER_3 = "yyyy.MM.dd";
    public static final String DATE_FORMATER_4 = "yyyy.MM.dd HH:mm";
    public static final String DATE_FORMATER_5 = "MM.dd";
    public static final String DATE_FORMATER_6 = "HH:mm:ss";
    public static final String DATE_FORMATER_7 = "yyyy/MM/dd HH:mm";
    public static final String DATE_FORMATER_8 = "yyyy年MM月dd日";
    public static final String DATE_FORMATER_9 = "yyyy年MM月dd日前";


    // 预定义秒
    public static final Long SECOND = (long) 1000;
    // 预定义分
    public static final Long MINUTE = SECOND * 60;
    // 预定义小时
    public static final Long HOUR = MINUTE * 60;
    // 预定义天
    public static final Long DAY = HOUR * 24;
    // 预定义月
    public static final Long MONTH = DAY * 30;

    /**
     * l is an elapsed time in milliseconds. Anything under a minute, negatives included, gives
     * "1分钟前".
     */
    public static String getDateFormat(String DATE_FORMAT, Long l) {
        String backStr = "";
        if (l < MINUTE) {
            return "1分钟前";
        } else if (l >= DAY) {
            // Checking from the largest unit down picks the coarsest unit and truncates. For
            // example, 90,000,000 ms (25 h) reaches this branch and gives "1天前", and 7,200,000 ms
            // gives "2小时前".
            backStr = (int) (l / DAY) + "天前";
        } else if (l >= HOUR) {
            backStr = (int) (l / HOUR) + "小时前";
        } else if (l >= MINUTE) {
            backStr = (int) (l / MINUTE) + "分钟前";
        }
        return backStr;
    }

    public static String getFormatDate(String date, String DATE_FORMAT) {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT,
                    Locale.CHINA);
            Calendar cc = Calendar.getInstance();
            // Long.valueOf throws NumberFormatException on a non-numeric string. Seconds become
            // milliseconds here.
            cc.setTimeInMillis(Long.valueOf(date) * 1000L);
            Date _date = cc.getTime();

            return sdf.format(_date);
        }
        return "";
    }

    public static String getDateFromStr(Long date, String DATE_FORMAT) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        Calendar cc = Calendar.getInstance();
        // Unlike the String overloads, this one takes milliseconds directly, with no ×1000.
        cc.setTimeInMillis(date);
        Date _date = cc.getTime();
        return sdf.format(_date);

    }

    public static String getDateFromStr2(String date, String DATE_FORMAT) {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT,
                    Locale.CHINA);
            Calendar cc = Calendar.getInstance();
            cc.setTimeInMillis(Long.valueOf(date) * 1000L);
            Date _date = cc.getTime();
            return sdf.format(_date);
        }
        // Empty input gives null here, while getFormatDate gives "".
        return null;
    }


    public static Date getDateFromStr(String date) {
        if (!TextUtils.isEmpty(date)) {
            Calendar cc = Calendar.getInstance();
            cc.setTimeInMillis(Long.valueOf(date) * 1000L);
            Date _date = cc.getTime();
            return _date;
        }
        return null;
    }

    /**
     * 获取两个时间的差， 结果为天数
     *
     * @param endTime    结束时间（秒）
     * @param scriptTime 开始时间（秒）
     * @return 天数，结束时间早于开始时间时返回空字符串
     */
    public static String getDay(String endTime, String scriptTime) {
        Long time1 = Long.valueOf(scriptTime);
        Long time2 = Long.valueOf(endTime);
        // An end before the start gives "", and equal times give "0".
        if (time2 < time1) {
            return "";
        }
        Long period = (Long.valueOf(time2) - Long.valueOf(time1));

        // Integer division drops partial days. 172800 s gives "2", and 86399 s gives "0".
        String day = String.valueOf(Long.valueOf(period) / 60 / 60 / 24);

        return day;
    }

    /**
     * 获取2个时间相差的天数及起止日期, 如：剩1天(10-30-11-1)
     */
    public static String getDateLimit(String scriptTime, String scriptEndTime, String DATE_FORMAT) {
        String strStart = DateUtils.getDateFromStr2(scriptTime, DATE_FORMAT);
        String strEnd = DateUtils.getDateFromStr2(scriptEndTime, DATE_FORMAT);

        String day = DateUtils.getDay(scriptEndTime, scriptTime);
        // getDay parses both strings, so an empty time throws NumberFormatException there even
        // though getDateFromStr2 tolerates it. When end is before start the result reads
        // "剩天(...)".
        scriptTime = "剩" + day + "天" + "(" + strStart + "-" + strEnd + ")";
        return scriptTime;
    }

    /**
     * 把yyyy-MM-dd HH:mm:ss格式的时间转成毫秒
     *
     * @param time 时间字符串
     * @return 毫秒数，为空或解析失败时返回null
     */
    public static Long getMillByFormatDate(String time) {
        if (TextUtils.isEmpty(time))
            return null;

        Long mill = null;
        // Only the full DATE_FORMATER pattern is accepted. On a ParseException the trace is
        // printed and mill stays null.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATER,
                Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            mill = date.getTime();
            return mill;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mill;
    }

    /**
     * 获取时间显示：当天显示时分，否则显示年/月/日
     *
     * @param time 时间戳（秒）
     * @return 格式化后的时间，为空或解析失败时返回空字符串
     */
    public static String getMessageTime(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        try {
            long now = Long.parseLong(time);
            Calendar mCalendar = Calendar.getInstance();

            // The value is epoch seconds, so it is converted to milliseconds.
            Date date = new Date(now * 1000);
            mCalendar.setTime(date);
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            // Time of day is shown only when year, month and day all match the current date.
            if (mCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                if (mCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                    if (mCalendar.get(Calendar.DAY_OF_MONTH) == today.get(
                            Calendar.DAY_OF_MONTH)) {
                        // %tR gives 24-hour HH:mm.
                        String str = String.format("%tR", date);
                        return str;
                    }
                }
            }
            // Each %t conversion consumes its own argument, so date is passed three times. The
            // result has a four-digit year and a zero-padded month and day.
            return String.format("%tY/%tm/%td", date, date, date);
        } catch (Exception e) {
            return "";
        }

    }
}
