/*
 * Formats dates as year-month-day strings in the Chinese locale, either for the current day or
 * shifted by a number of months from now. Each call builds its own SimpleDateFormat.
 */
package com.soldenia.common.byh.util.child;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期字符串（yyyy-MM-dd）
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /** 今天 */
    public static String getDateNow() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /** 按月偏移后的日期：-6 为六个月前 */
    public static String getDateBeforeNow(int months) {
        Calendar calendar = Calendar.getInstance();
        // Negative values go back in time. Calendar.add clamps the day to the target month's
        // length, so from the 31st of August, -6 gives the last day of February.
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
