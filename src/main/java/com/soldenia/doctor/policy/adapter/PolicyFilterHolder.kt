/*
 * Row holder shared by the area and classify binders: bind sets the title and rebuilds one
 * CheckBox per name, reporting each toggle with its index.
 */
package com.soldenia.doctor.policy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldenia.doctor.policy.R

/**
 * 抽屉里的一组筛选项：标题与每一项的勾选框，勾选状态写回数据
 */
class PolicyFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(title: Int, names: List<String>, selected: List<Boolean>, onCheck: (Int, Boolean) -> Unit) {
        itemView.findViewById<TextView>(R.id.policyFilterTitle).setText(title)
        val box = itemView.findViewById<LinearLayout>(R.id.policyFilterBox)
        // The holder is recycled across rows, so old boxes must go before new ones are added.
        box.removeAllViews()
        names.forEachIndexed { i, name ->
            box.addView(CheckBox(itemView.context).apply {
                text = name
                isChecked = selected[i]
                // Set after isChecked, so restoring the saved state doesn't fire onCheck; selected
                // must be at least as long as names.
                setOnCheckedChangeListener { _, checked -> onCheck(i, checked) }
            })
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            PolicyFilterHolder(inflater.inflate(R.layout.policy_item_filter, parent, false))
    }
}
