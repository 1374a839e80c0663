/*
 * Keeps one process-wide Context in a static field, filled by initContext.
 */
package com.soldenia.doctor.utils.glide;

import android.content.Context;

/**
 * 图片加载工具，持有应用上下文
 */
public class ImageUtil {

    private static Context sContext;

    public static void initContext(Context context) {
        // Storing the application context rather than the caller's keeps a static reference from
        // holding an activity alive.
        sContext = context.getApplicationContext();
    }
}
