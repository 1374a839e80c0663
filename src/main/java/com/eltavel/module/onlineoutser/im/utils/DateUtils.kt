/*
 * Turns chat message timestamps into display text.
 */
package com.eltavel.module.onlineoutser.im.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 聊天消息时间
 */
object DateUtils {
    /**
     * The result keeps the trailing space in the pattern, and a new SimpleDateFormat is built on
     * every call.
     */
    @JvmStatic
    fun getDefDateString(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm ", Locale.CHINA).format(Date(time))
}
