/*
 * Shows a read-only list of the C2C conversation messages with the patient account in
 * ChatProps.peer. goStart reads the props extra written by launch and pulls the messages from the
 * Tencent IM conversation once. It then hands them to a quick adapter that renders each message as
 * its sender followed by its text.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.im.other.ChatProps
import com.soldenia.common.base.rmvp.BaseActivity
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem

/**
 * 在线交流记录：与患者账号（ChatProps.peer）的会话消息，只读
 */
class RecordChattingActivity : BaseActivity() {

    companion object {
        private const val PROPS = "CHAT_PROPS"

        fun launch(context: Context, props: ChatProps) {
            context.startActivity(Intent(context, RecordChattingActivity::class.java).putExtra(PROPS, props))
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_record_chatting

    override fun goStart() {
        vToolTitleTextView?.text = getString(R.string.onlineoutser_zaixianjiaoliujilu)
        val props = intent.getSerializableExtra(PROPS) as ChatProps?
        val msgs = props?.peer?.let {
            // Int.MAX_VALUE puts no practical cap on how many messages come back; without props or
            // a peer, nothing is queried and the adapter gets an empty list.
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, it).getLastMsgs(Int.MAX_VALUE)
        } ?: emptyList()
        findViewById<RecyclerView>(R.id.record_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<TIMMessage, BaseViewHolder>(R.layout.item_record_chatting, msgs) {
                override fun convert(helper: BaseViewHolder?, item: TIMMessage?) {
                    if (helper == null || item == null) return
                    // Only text elements are kept, joined with no separator. For example, elements
                    // [text "hi", image, text "!"] give "hi!", and a message with no text shows
                    // just the sender and the colon.
                    val text = (0 until item.elementCount).map { item.getElement(it) }
                        .filterIsInstance<TIMTextElem>().joinToString("") { it.text }
                    helper.getView<TextView>(R.id.record_text).text = "${item.sender}：$text"
                }
            }
        }
    }
}
