/*
 * Sends the package, launcher class and count in a Bundle to the launcher's badge ContentProvider
 * through its change_badge call.
 */
package com.soldenia.common.byh.util

import android.content.Context
import android.net.Uri
import android.os.Bundle

/** 华为桌面：通过桌面的 ContentProvider 设置角标 */
class HuaWeiBadgeNumber : BadgeNumberInterface {

    override fun setBadgeNumber(num: Int, mContext: Context) {
        val extra = Bundle()
        extra.putString("package", mContext.packageName)
        extra.putString("class", launcherClassName(mContext))
        extra.putInt("badgenumber", num)
        // Any exception from the call is swallowed, so a failed update stays silent.
        try {
            mContext.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
        } catch (e: Exception) {
            // 非华为桌面时没有这个 ContentProvider
        }
    }
}
