/*
 * init keeps the application context of whatever Context it receives, so an Activity passed in is
 * not retained.
 */
package com.soldenia.doctor.libdata.http.db;

import android.content.Context;

/**
 * 数据层初始化，持有应用上下文
 */
public class MyDBHelper {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
