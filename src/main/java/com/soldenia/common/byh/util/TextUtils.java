/*
 * Null or zero-length text counts as empty; whitespace-only text does not.
 */
package com.soldenia.common.byh.util;

/**
 * 文本判断
 */
public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
