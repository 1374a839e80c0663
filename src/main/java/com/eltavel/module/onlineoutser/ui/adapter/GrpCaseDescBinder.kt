/*
 * Binds case-description messages in a group chat to the shared online_chatting_group_card_item
 * layout. The title is a fixed string resource, the body is the message content, and the time is
 * formatted by DateUtils.getDefDateString.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.binder.GrpCasedescMsg
import com.eltavel.module.onlineoutser.im.utils.DateUtils
import me.drakeet.multitype.ItemViewBinder

/** 群聊中的卡片：标题、内容与时间 */
class GrpCaseDescBinder : ItemViewBinder<GrpCasedescMsg, GrpCaseDescBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.online_chatting_group_card_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: GrpCasedescMsg) {
        holder.title.setText(R.string.onlineoutser_bingliemiaoshu)
        holder.content.text = item.content
        holder.time.text = DateUtils.getDefDateString(item.time)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        /**
         * The content goes into the view with id system_tip. GrpRecttBinder repeats this Holder
         * for the same layout, so a change to the layout ids has to be made in both.
         */
        val content: TextView = itemView.findViewById(R.id.system_tip)
        val time: TextView = itemView.findViewById(R.id.time)
    }
}
