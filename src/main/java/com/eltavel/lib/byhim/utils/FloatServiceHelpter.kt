/*
 * Singleton that hands a call over to FloatVideoWindowService. startFloat remembers the call and
 * the application context and starts the service. startRemoteVide sizes a view and shows the
 * remembered peer in it, and stopService stops the service and forgets the call. startRemoteVide
 * needs startFloat first; otherwise mCallMsg is null and a null user id goes to the view.
 */
package com.eltavel.lib.byhim.utils

import android.content.Context
import android.content.Intent
import com.eltavel.lib.byhim.bean.CallMsg
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeeting
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 通话小窗：开启/关闭悬浮窗服务，把对方画面放进小窗
 */
object FloatServiceHelpter {

    private var mContext: Context? = null

    /** 小窗中的通话 */
    var mCallMsg: CallMsg? = null
        private set

    /** 通话转为小窗（FloatVideoWindowService） */
    @JvmStatic
    fun startFloat(context: Context, msg: CallMsg) {
        // Uses the application context because the calling activity finishes right after this
        // call.
        mContext = context.applicationContext
        mCallMsg = msg
        context.startService(Intent(context, FloatVideoWindowService::class.java).putExtra("msg", msg))
    }

    /** 对方画面显示到小窗，大小 width x height 像素 */
    fun startRemoteVide(view: TXCloudVideoView?, width: Int, height: Int) {
        view ?: return
        // If the view has no layout params yet, the size is not applied.
        view.layoutParams?.let {
            it.width = width
            it.height = height
            view.layoutParams = it
        }
        TRTCMeeting.sharedInstance(view.context).startRemoteView(mCallMsg?.peer, view)
    }

    fun stopService() {
        // Before any startFloat there is no context, so it returns without clearing mCallMsg.
        val context = mContext ?: return
        context.stopService(Intent(context, FloatVideoWindowService::class.java))
        mCallMsg = null
    }
}
