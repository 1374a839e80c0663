/*
 * Per-launcher badge setter interface, plus a helper that gives the launch activity's class name,
 * or null when the package has no launch intent.
 */
package com.soldenia.common.byh.util

import android.content.Context

/**
 * 桌面图标角标，各厂商桌面各自实现
 */
interface BadgeNumberInterface {
    fun setBadgeNumber(num: Int, mContext: Context)
}

/** 启动页的类名 */
internal fun launcherClassName(context: Context): String? =
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
