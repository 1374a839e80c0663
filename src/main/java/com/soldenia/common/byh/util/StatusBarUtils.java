/*
 * Sets the Activity window's status bar to the given color int.
 */
package com.soldenia.common.byh.util;

import android.app.Activity;

/**
 * 状态栏颜色
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
