/*
 * Renders a SystemProps chat item as a notice row showing its content and time. Holder finds the
 * two text views once, so onBindViewHolder only sets values on them.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.SystemProps
import com.eltavel.module.onlineoutser.im.utils.DateUtils

import me.drakeet.multitype.ItemViewBinder

class SystemItemViewBinder : ItemViewBinder<SystemProps, SystemItemViewBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.online_chatting_system_item, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, props: SystemProps) {
        holder.content.text = props.content
        // The time comes from DateUtils.getDefDateString with surrounding whitespace trimmed. The
        // view is then made visible on every bind, whatever the layout's initial visibility.
        holder.time.text = DateUtils.getDefDateString(props.time).trim()
        holder.time.visibility = View.VISIBLE
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var time: TextView = itemView.findViewById(R.id.time)
        var content: TextView = itemView.findViewById(R.id.system_tip)
    }
}
