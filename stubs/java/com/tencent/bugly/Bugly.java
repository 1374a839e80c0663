/*
 * Stand-in for the Bugly upgrade SDK's entry class (not in the served crashreport AAR). It starts
 * no reporting, so nothing is sent to Bugly's servers; CrashReport calls then do nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static String applicationId;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationId = appId;
    }
}
