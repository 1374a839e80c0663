/*
 * Updates the badge by broadcasting a launcher intent that carries this package, its launch
 * activity class and the count. The !! chain throws NullPointerException if the package has no
 * launch intent or that intent has no component.
 */
package com.soldenia.common.byh.util

import android.content.Context
import android.content.Intent
import android.os.Build

class ViVoBadgeNumber : BadgeNumberInterface {

    override fun setBadgeNumber(num: Int, mContext: Context) {
        val intent = Intent()
        intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        intent.putExtra("packageName", mContext.packageName)
        val className: String =
            mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)!!.component!!.className!!
        intent.putExtra("className", className)// 启动页
        intent.putExtra("notificationNum", num)

        // The extra flag is added only from Android O on; older versions send the intent without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(0x01000000)
        }
        mContext.sendBroadcast(intent)
    }
}
