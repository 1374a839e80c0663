/*
 * Stand-in for the Umeng common SDK (not served by any registry here): records the app key the
 * app initialises with; no Umeng server is contacted.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static boolean sInit;

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sInit = true;
    }

    public static boolean isInit() {
        return sInit;
    }
}
