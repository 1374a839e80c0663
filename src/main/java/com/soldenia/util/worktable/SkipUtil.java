/*
 * Starts an activity by class from a given activity and does nothing when that activity is null.
 */
package com.soldenia.util.worktable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class SkipUtil {

    public static void skipActivity(Activity activity, Class<? extends Activity> target) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, target));
        }
    }

    /** 带 extras 跳转 */
    public static void skipActivity(Activity activity, Class<? extends Activity> target, Bundle extras) {
        if (activity != null) {
            // The bundle's entries are added to the new intent as extras for the target activity.
            activity.startActivity(new Intent(activity, target).putExtras(extras));
        }
    }
}
