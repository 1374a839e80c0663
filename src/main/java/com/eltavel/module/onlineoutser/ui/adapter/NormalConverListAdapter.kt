/*
 * Lists normal conversations and keeps them current as messages arrive. updateMessageList finds
 * the row by conversation id, or fetches it from ConverImListEx when it is absent. It refreshes
 * the last message, time and unread count, reinserts the row at the requested position and redraws
 * the whole list.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.db.ConverImListEx
import com.eltavel.module.onlineoutser.db.entity.HytMessage
import com.eltavel.module.onlineoutser.db.entity.ImConverEntity

/**
 * 普通会话列表：标题、最后一条消息、未读数、免打扰
 */
class NormalConverListAdapter : BaseQuickAdapter<ImConverEntity, BaseViewHolder>(R.layout.byhim_normal_conver_item) {

    fun loadDataList(list: List<ImConverEntity>) {
        addData(list)
    }

    /** 会话收到新消息：更新最后一条与未读数，并移到 position */
    fun updateMessageList(message: HytMessage, position: Int) {
        // indexOf compares with equals, so a match depends on how ImConverEntity defines equality
        // for a probe that carries only conversationId.
        val probe = ImConverEntity()
        probe.conversationId = message.converId
        val index = data.indexOf(probe)
        // If the conversation is neither in the list nor known to ConverImListEx, the method
        // returns and the list is unchanged.
        val entity = (if (index != -1) data.removeAt(index) else ConverImListEx.getConverData(message.converId!!)) ?: return
        entity.lastMsg = message.content
        entity.lastTime = message.time
        ConverImListEx.getConverData(message.converId!!)?.let { entity.unread = it.unread }
        // The position is capped at the list size, e.g. position 5 in a list of 3 rows inserts at
        // index 3.
        data.add(position.coerceAtMost(data.size), entity)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ImConverEntity) {
        // A null title falls back to the conversation id, and an unread count of 0 shows blank.
        helper.setText(R.id.conver_title, item.title ?: item.conversationId)
                .setText(R.id.conver_last_msg, item.lastMsg ?: "")
                .setText(R.id.conver_unread, if (item.unread > 0) item.unread.toString() else "")
                .setGone(R.id.conver_shield, item.shield)
    }
}
