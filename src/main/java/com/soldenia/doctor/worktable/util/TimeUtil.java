/*
 * Formats epoch milliseconds with a fresh SimpleDateFormat per call, using Locale.CHINA and the
 * device's default time zone.
 */
package com.soldenia.doctor.worktable.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /** 毫秒时间按 pattern 格式化 */
    public static String getFormatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
