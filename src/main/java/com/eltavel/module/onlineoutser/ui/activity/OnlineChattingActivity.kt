package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eltavel.module.onlineoutser.im.other.ChatProps

/**
 * 按 ChatProps（extra "props"：peer 患者账号，admId 问诊单）打开的患者聊天，即 IMPatientChatActivity
 */
class OnlineChattingActivity : IMPatientChatActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, props: ChatProps) {
            context.startActivity(Intent(context, OnlineChattingActivity::class.java).putExtra("props", props))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra("props") as? ChatProps)?.let {
            intent.putExtra("admId", it.admId).putExtra("account", it.peer)
        }
        super.onCreate(savedInstanceState)
    }
}
