/*
 * Broadcasts the badge count along with the package name; the same count goes into both number
 * extras.
 */
package com.soldenia.common.byh.util

import android.content.Context
import android.content.Intent

/** OPPO 桌面：广播设置角标 */
class OppoBadgeNumber : BadgeNumberInterface {

    override fun setBadgeNumber(num: Int, mContext: Context) {
        val intent = Intent("com.oppo.unsettledevent")
        intent.putExtra("pakeageName", mContext.packageName)
        intent.putExtra("number", num)
        intent.putExtra("upgradeNumber", num)
        mContext.sendBroadcast(intent)
    }
}
