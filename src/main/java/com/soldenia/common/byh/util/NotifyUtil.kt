/*
 * Posts a notification built from a caller-supplied PendingIntent, text and title, using the
 * application context from Utils.getApp(). On Android O and later it first registers a "default"
 * channel and then builds against that same channel id. Each call posts under a new time-based id,
 * so earlier notifications stay in the shade.
 */
package com.soldenia.common.byh.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.Utils
import com.soldenia.common.R
import java.util.Date

object NotifyUtil {

     /**
      * 发送通知栏
      */
     fun showNotifyMsg(intent: PendingIntent, contentText: String?, title: String) {
         val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             // Registering an existing channel id updates its name rather than adding a channel,
             // so the user-visible channel name follows the latest contentText.
             val channel = NotificationChannel("default", contentText, NotificationManager.IMPORTANCE_DEFAULT)
             channel.enableLights(true)
             channel.lightColor = Color.RED
             channel.setShowBadge(true)
             channel.canShowBadge()
             channel.setBypassDnd(true)
             channel.description = "通知"
             //是否震动
             channel.enableVibration(true)
             // Android reads this as alternating off and on durations in milliseconds, starting
             // with a 100 ms wait before the first vibration.
             channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
             manager.createNotificationChannel(channel)
         }
         val builder = NotificationCompat.Builder(Utils.getApp(), "default")
         builder.setContentTitle(title) //设置标题
         builder.setContentText(contentText) //消息内容
         // The count is fixed at 3 whatever the caller posts.
         builder.setNumber(3) //显示数量
         builder.setTicker(contentText) //通知首次出现在通知栏，带上升动画效果的
         builder.setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
         builder.priority = NotificationCompat.PRIORITY_DEFAULT //设置该通知优先级
         builder.setAutoCancel(true) //设置这个标志当用户单击面板就可以让通知将自动取消
         builder.setOngoing(false) //ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
         builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE) //向通知添加振动效果
         builder.setSmallIcon(R.mipmap.ic_launcher) //设置通知集合的小图标
         builder.setLargeIcon(BitmapFactory.decodeResource(Utils.getApp().resources, R.mipmap.ic_launcher))
         builder.setContentIntent(intent) //点击之后的通知
         val notification = builder.build()
         // Date().time is epoch milliseconds and toInt keeps only its low 32 bits, so the id may
         // be negative; two calls in the same millisecond share an id, and the later replaces the
         // earlier.
         manager.notify(Date().time.toInt(), notification)
     }
 }
