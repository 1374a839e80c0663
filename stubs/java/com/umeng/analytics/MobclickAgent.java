/*
 * Stand-in for Umeng analytics (com.umeng.analytics, a vendor SDK): events go to the log
 * instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
