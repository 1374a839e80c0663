/*
 * Binds each consultation record to online_advisory_tab_item with the patient name, description
 * and admission time, showing null fields as empty. It also sets a row click that passes admId,
 * patient name and keepOrder to the listener.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.content.Context
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.callback.OnClickItemListener
import com.eltavel.module.onlineoutser.data.AdvisoryEntity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 问诊记录行：患者、病情描述、时间；点击交给 OnClickItemListener
 */
class TabAdapter(context: Context, datas: List<AdvisoryEntity.ListBean>, private val listener: OnClickItemListener) :
    CommonAdapter<AdvisoryEntity.ListBean>(context, R.layout.online_advisory_tab_item, datas) {

    override fun convert(holder: ViewHolder, t: AdvisoryEntity.ListBean, position: Int) {
        holder.setText(R.id.advisory_name, t.patientName ?: "")
            .setText(R.id.advisory_desc, t.description ?: "")
            .setText(R.id.advisory_time, t.admTime ?: "")
        // The listener is set again on every bind, so a recycled row always reports the item
        // currently bound to it.
        holder.convertView.setOnClickListener { listener.onClickItem(t.admId, t.patientName ?: "", t.keepOrder) }
    }
}
