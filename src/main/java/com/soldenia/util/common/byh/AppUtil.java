/*
 * Keeps the application context in a static field. getContext returns null until initContext has
 * been called.
 */
package com.soldenia.util.common.byh;

import android.content.Context;

/**
 * 持有应用上下文
 */
public class AppUtil {

    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
