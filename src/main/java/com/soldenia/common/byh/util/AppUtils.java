/*
 * Reads the app's foreground state from ActivityManager's running processes, and the overlay
 * permission from Settings.
 */
package com.soldenia.common.byh.util;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import java.util.List;

/**
 * 应用的前后台状态与悬浮窗权限
 */
public class AppUtils {

    /** 本应用不在前台 */
    public static boolean isRunBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // When no process list is available, the app counts as in the background.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly as the package counts; a state such as
            // IMPORTANCE_VISIBLE, which is not foreground, still returns true.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /** 允许显示在其他应用上层 */
    public static boolean isAllowed(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
