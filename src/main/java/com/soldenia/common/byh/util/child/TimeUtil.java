/*
 * Turns a second count into zero-padded hours:minutes:seconds, for example 3725 gives "01:02:05"
 * and 90000 gives "25:00:00".
 */
package com.soldenia.common.byh.util.child;

import java.util.Locale;

/**
 * 倒计时显示
 */
public class TimeUtil {

    /** 秒数转 HH:mm:ss，负数按 0 */
    public static String secondToTime(long second) {
        long s = Math.max(second, 0);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
