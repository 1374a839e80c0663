/*
 * Opens a patient chat from a ChatProps. launch stores the props under the "props" extra, and
 * onCreate copies its admId and peer into the "admId" and "account" extras before handing over to
 * IMPatientChatActivity.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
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
            // 从应用的 context（如 RongConsuPageProvider）打开时需新任务栈，与群会话一致
            context.startActivity(Intent(context, OnlineChattingActivity::class.java).putExtra("props", props)
                .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra("props") as? ChatProps)?.let {
            intent.putExtra("admId", it.admId).putExtra("account", it.peer)
        }
        // Called only after the extras are copied, so the parent sees them from its first step;
        // when "props" is missing or is not a ChatProps, the intent is left as it came.
        super.onCreate(savedInstanceState)
    }
}
