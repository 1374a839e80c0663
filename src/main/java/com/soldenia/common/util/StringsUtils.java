/*
 * Reads string resources through the application object, so callers need no Context.
 */
package com.soldenia.common.util;

import com.blankj.utilcode.util.Utils;

/**
 * 不持有 Context 时读取字符串资源
 */
public class StringsUtils {

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
