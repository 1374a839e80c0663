/*
 * Joins the call's room through the shared TRTCMeeting instance and shows the remote group stream;
 * if entering fails, the screen closes. The float button hands the running call to a floating
 * window and closes the screen, while hang up leaves the room and closes the screen once the leave
 * completes. The meetingHandedOff flag, set before either path, tells onDestroy whether it still
 * has to leave the room itself, so the room is left once and a floated call keeps going.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eltavel.lib.byhim.dk_imChat.dk_trtc.impl.TRTCMeeting
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.im.video.CallMsg
import com.tencent.rtmp.ui.TXCloudVideoView
import com.eltavel.lib.byhim.bean.CallMsg as FloatCallMsg
import com.eltavel.lib.byhim.utils.FloatServiceHelpter as FloatWindowHelper

/**
 * 呼叫页：进入呼叫的房间，显示对方（群）画面；“小窗”转为悬浮窗，“挂断”退出房间。
 */
class CallActivity : AppCompatActivity() {

    companion object {
        private const val MSG = "callMsg"

        fun newIntent(context: Context?, msg: CallMsg): Intent =
            Intent(context, CallActivity::class.java).putExtra(MSG, msg)
    }

    private lateinit var msg: CallMsg
    private val startTime = System.currentTimeMillis()
    /**
     * False while this screen owns the meeting; once true, onDestroy does not leave the room.
     */
    private var meetingHandedOff = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_video_activity)
        // The extra must be present and must be a CallMsg, or this cast throws.
        msg = intent.getSerializableExtra(MSG) as CallMsg
        findViewById<TextView>(R.id.call_name).text = msg.peerName
        val meeting = TRTCMeeting.sharedInstance(applicationContext)
        meeting.enterMeeting(msg.roomId, msg.name, true) { code, _ ->
            if (code != 0) {
                // The flag is still false, so onDestroy leaves the room after this failed entry.
                finish()
            } else {
                meeting.startRemoteView(msg.groupId, findViewById<TXCloudVideoView>(R.id.call_video_view))
            }
        }
        findViewById<TextView>(R.id.call_float).setOnClickListener {
            meetingHandedOff = true
            FloatWindowHelper.startFloat(this, floatMsg())
            finish()
        }
        findViewById<TextView>(R.id.call_hangup).setOnClickListener {
            meetingHandedOff = true
            meeting.leaveMeeting { _, _ -> finish() }
        }
    }

    override fun onDestroy() {
        if (!meetingHandedOff) {
            meetingHandedOff = true
            TRTCMeeting.sharedInstance(applicationContext).leaveMeeting { _, _ -> }
        }
        super.onDestroy()
    }

    /** 小窗所需的通话信息，带已通话秒数 */
    private fun floatMsg() = FloatCallMsg().apply {
        roomId = msg.roomId
        peer = msg.groupId
        peerName = msg.peerName
        peerAvatar = msg.peerAvatar
        viewId = msg.name
        setmOrderid(msg.businessId)
        // Whole seconds since this activity was created; for example, 95,800 ms elapsed gives 95.
        time = (System.currentTimeMillis() - startTime) / 1000
    }
}
