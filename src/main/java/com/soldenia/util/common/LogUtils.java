/*
 * Logs any object under the single tag "doctor". String.valueOf turns a null message into "null".
 */
package com.soldenia.util.common;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "doctor";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
