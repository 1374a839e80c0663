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
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
