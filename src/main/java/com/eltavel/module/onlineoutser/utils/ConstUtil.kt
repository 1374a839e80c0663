/*
 * Holds the fixed channel name constant that request bodies refer to.
 */
package com.eltavel.module.onlineoutser.utils

/** 请求里带的渠道名 */
object ConstUtil {
    const val CHANNEL_NAME = "医生端"
}
