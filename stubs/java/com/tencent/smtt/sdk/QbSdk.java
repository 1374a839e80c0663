/*
 * Stand-in for Tencent's X5 web kernel (not served by any registry here): the system WebView is
 * used, so initialising only records that it ran.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    private static boolean sInit;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        sInit = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isInit() {
        return sInit;
    }
}
