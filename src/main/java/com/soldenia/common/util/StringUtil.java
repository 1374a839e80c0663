/*
 * Two text helpers: truncating with an ellipsis, and splitting a duration into zero-padded day,
 * hour, minute and second strings.
 */
package com.soldenia.common.util;

/**
 * 文本工具
 */
public class StringUtil {

    /** 超过 max 个字符时截断并加省略号 */
    public static String changeSubText(String text, int max) {
        if (text == null) {
            return "";
        }
        // For "abcdef" with max 4 the result is "abcd..."; the ellipsis makes it three characters
        // longer than max.
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    /** 倒计时各段（两位数字） */
    public interface OnTimeCallback {
        void onTime(String day, String hour, String minute, String second);
    }

    /** 把毫秒拆成天、时、分、秒交给 callback；小时不含整天 */
    public static void formatTime(long millis, OnTimeCallback callback) {
        // Negative input counts as zero; 90061000 ms becomes 90061 s, reported as 01, 01, 01, 01.
        long seconds = Math.max(millis, 0) / 1000;
        callback.onTime(String.format("%02d", seconds / 86400), String.format("%02d", seconds / 3600 % 24),
                String.format("%02d", seconds / 60 % 60), String.format("%02d", seconds % 60));
    }
}
