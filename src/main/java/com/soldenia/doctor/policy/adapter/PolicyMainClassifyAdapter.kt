/*
 * Binds a PolicyMainClassifyEntity to the shared filter holder, using labelName for the text. Each
 * toggle writes its checked state into isSelect of the matching label, since names and flags share
 * the order of item.list.
 */
package com.soldenia.doctor.policy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.soldenia.doctor.policy.R
import com.soldenia.doctor.policy.bean.PolicyMainClassifyEntity

/** 分类筛选 */
class PolicyMainClassifyAdapter : ItemViewBinder<PolicyMainClassifyEntity, PolicyFilterHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = PolicyFilterHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: PolicyFilterHolder, item: PolicyMainClassifyEntity) =
        holder.bind(R.string.policy_classify, item.list.map { it.labelName }, item.list.map { it.isSelect }) { i, checked ->
            item.list[i].isSelect = checked
        }
}
