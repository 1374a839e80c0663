/*
 * Sets the app icon badge count through a manufacturer-specific implementation, chosen once when
 * the object is first used. Callers must call init with a Context before setBadgeNumber, because
 * mContext is lateinit and reading it earlier throws.
 */
package com.soldenia.common.byh.util

import android.content.Context
import android.os.Build

object IconBadgeNumberUtil {

    private lateinit var mContext: Context
    private lateinit var badgeNumberImpl: BadgeNumberInterface

    init {
        // Matching ignores case, so "HUAWEI" and "huawei" both pick HuaWeiBadgeNumber, and any
        // unmatched maker falls through to OtherBadgeNumber.
        if (Build.MANUFACTURER.equals("Huawei", true)) {
            badgeNumberImpl = HuaWeiBadgeNumber()
        } else if (Build.MANUFACTURER.equals("vivo", true)) {
            badgeNumberImpl = ViVoBadgeNumber()
        } else if (Build.MANUFACTURER.equals("OPPO", true)) {
            badgeNumberImpl = OppoBadgeNumber()
        } else {
            badgeNumberImpl = OtherBadgeNumber()
        }
    }

    fun init(context: Context): IconBadgeNumberUtil {
        this.mContext = context
        return this@IconBadgeNumberUtil
    }

    /**
     * Xiaomi devices still get OtherBadgeNumber from the init block, but this check means nothing
     * is ever sent for them.
     */
    fun setBadgeNumber(num: Int) {
        // 小米手机的通知暂不支持设置，所以不做处理
        if (!Build.MANUFACTURER.equals("Xiaomi", true)) {
            badgeNumberImpl.setBadgeNumber(num, mContext)
        }
    }
}
