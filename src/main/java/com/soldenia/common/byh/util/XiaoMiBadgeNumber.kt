/*
 * Sets a message count by posting a fixed notification and calling setMessageCount by reflection
 * on its extraNotification field. The class does not implement BadgeNumberInterface, so
 * IconBadgeNumberUtil never selects it.
 */
package com.soldenia.common.byh.util

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

class XiaoMiBadgeNumber {

    fun setBadgeNumber(number: Int, mContext: Context) {
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = Notification.Builder(mContext)
            .setContentTitle("消息")
            .setContentText("点击查看")
            .setSmallIcon(mContext.applicationInfo.icon)

        val notification = builder.build()

        // If the field or method is missing, reflection throws, the stack trace is printed and
        // nothing is posted, because notify runs only after the reflective calls succeed.
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            method.invoke(extraNotification, number)// 设置信息数

            // The fixed id 0 makes each call replace the previous notification from this method.
            notificationManager.notify(0, notification)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
