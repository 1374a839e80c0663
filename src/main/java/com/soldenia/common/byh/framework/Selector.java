/*
 * Stores the application context rather than the one passed in, so no activity is kept alive;
 * getContext is null before init.
 */
package com.soldenia.common.byh.framework;

import android.content.Context;

/**
 * 图片选择框架的入口，持有应用上下文
 */
public class Selector {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
