/*
 * Renders a MedOpins chat item as a row with a fixed title from string resources, the item's
 * content and its formatted time. Holder looks up the three text views once, and onBindViewHolder
 * fills them and attaches a click listener to the content.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.MedOpins
import com.eltavel.module.onlineoutser.im.utils.DateUtils
import com.soldenia.common.util.StringsUtils

import me.drakeet.multitype.ItemViewBinder

class MedOpinsAdapterBinder : ItemViewBinder<MedOpins, MedOpinsAdapterBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.online_chatting_media_opins, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, props: MedOpins) {
        holder.title.text = StringsUtils.getString(R.string.onlineoutser_xml_zhenliaoyijian)
        holder.content.text = props.content
        holder.time.text = DateUtils.getDefDateString(props.time).trim()
        holder.time.visibility = View.VISIBLE
        // A new listener is built on each bind from the current holder and item, so a recycled row
        // never keeps the previous item's handler.
        holder.content.setOnClickListener(MedOpinsClickListener(holder, props))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.time)
        val title: TextView = itemView.findViewById(R.id.title)
        val content: TextView = itemView.findViewById(R.id.system_tip)
    }
}
