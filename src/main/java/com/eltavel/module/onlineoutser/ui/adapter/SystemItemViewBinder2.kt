/*
 * Renders a SystemProps2 chat item as a notice row with a title, a time and a button. Holder finds
 * the three views once. onBindViewHolder puts the item's content into the title, shows the
 * formatted time and attaches a click listener built from the item to the button.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.SystemProps2
import com.eltavel.module.onlineoutser.im.utils.DateUtils

import me.drakeet.multitype.ItemViewBinder

class SystemItemViewBinder2 : ItemViewBinder<SystemProps2, SystemItemViewBinder2.Holder>() {
    private var mCtx: Context? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        mCtx = inflater.context
        val root = inflater.inflate(R.layout.online_chatting_system_item2, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, props: SystemProps2) {
        holder.title.text = props.content
        holder.time.text = DateUtils.getDefDateString(props.time).trim()
        holder.time.visibility = View.VISIBLE

        // A fresh listener holding the current item is set on each bind, so a recycled row acts on
        // the item it now shows.
        holder.btn.setOnClickListener(SystemItemClickListener(props))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var btn: TextView = itemView.findViewById(R.id.btn)
        var time: TextView = itemView.findViewById(R.id.time)
    }
}
