/*
 * Binds a PolicyMainAreaEntity to the shared filter holder. Names and flags are mapped from
 * item.list in the same order, so index i from a toggle points back at item.list[i], whose
 * isSelect is set in place.
 */
package com.soldenia.doctor.policy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.soldenia.doctor.policy.R
import com.soldenia.doctor.policy.bean.PolicyMainAreaEntity

/** 地区筛选 */
class PolicyMainAreaAdapter : ItemViewBinder<PolicyMainAreaEntity, PolicyFilterHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = PolicyFilterHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: PolicyFilterHolder, item: PolicyMainAreaEntity) =
        holder.bind(R.string.policy_area, item.list.map { it.areaName }, item.list.map { it.isSelect }) { i, checked ->
            item.list[i].isSelect = checked
        }
}
