/*
 * Broadcasts the generic badge-count action with the count, package name and launcher class name;
 * the class name may be null.
 */
package com.soldenia.common.byh.util

import android.content.Context
import android.content.Intent

/** 其他桌面：通用的角标广播 */
class OtherBadgeNumber : BadgeNumberInterface {

    override fun setBadgeNumber(num: Int, mContext: Context) {
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", num)
        intent.putExtra("badge_count_package_name", mContext.packageName)
        intent.putExtra("badge_count_class_name", launcherClassName(mContext))
        mContext.sendBroadcast(intent)
    }
}
