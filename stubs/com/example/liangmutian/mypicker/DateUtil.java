// Stand-in for mypicker (com.example.liangmutian.mypicker): today's date as text and as numbers.
package com.example.liangmutian.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** yyyy-MM-dd */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** "2020-01-05" gives [2020, 1, 5]; every run of digits is one number. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> out = new ArrayList<>();
        for (String part : date.split("\\D+")) {
            if (!part.isEmpty()) out.add(Integer.parseInt(part));
        }
        return out;
    }
}
