/*
 * Base for chat card binders. Subclasses supply the title and content text for each item and may
 * override onClick. onCreateViewHolder inflates online_chatting_card_item once per holder, and
 * onBindViewHolder fills both lines and resets the click for the bound item.
 */
package com.eltavel.module.onlineoutser.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 聊天里的卡片消息：标题一行，内容一行；点击交给 onClick
 */
abstract class CardBinder<T : Any> : ItemViewBinder<T, CardBinder.Holder>() {

    abstract fun title(item: T): CharSequence?

    abstract fun content(item: T): CharSequence?

    open fun onClick(view: View, item: T) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.online_chatting_card_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.title.text = title(item)
        holder.content.text = content(item)
        // Set on every bind so a recycled holder reports its current item; the default onClick
        // does nothing.
        holder.itemView.setOnClickListener { onClick(it, item) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.card_title)
        val content: TextView = itemView.findViewById(R.id.card_content)
    }
}
