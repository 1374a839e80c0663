/*
 * Binds each ContentBean of a prescription history list to a data-bound row. onCreateViewHolder
 * inflates the row through DataBindingUtil and wraps the binding in a BindingViewHolder. convert
 * reads that binding back, hands it the item, picks the status badge background from mainStatus
 * and wires the row click to the detail screen.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.ContentBean
import com.eltavel.module.onlineoutser.databinding.ItemHistoryPrescriptionBinding
import com.eltavel.module.onlineoutser.ui.activity.HistoryPrescriptionDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class HistoryPrescriptionAdapter(data: MutableList<ContentBean>) : BaseQuickAdapter<ContentBean, BindingViewHolder>(data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Inflating through DataBindingUtil is what lets convert get a binding back from the
        // holder; with attachToRoot false, the RecyclerView adds the row itself.
        val binding: ItemHistoryPrescriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_history_prescription, parent, false)
        return BindingViewHolder(binding)
    }

    override fun convert(helper: BindingViewHolder, item: ContentBean) {
        // If the holder carries no binding of this type, the safe call skips the whole bind,
        // including the click listener.
        helper.getViewDataBinding<ItemHistoryPrescriptionBinding>()?.apply {
            viewModel = item

            // Status is matched on exact text. A status not listed clears the background, so a
            // recycled row does not keep the colour from its previous item.
            when (item.mainStatus) {
                "超时未支付", "退回", "已失效", "已退款", "调配退回" -> {
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_5863de)
                }
                "已取药", "已发货" -> {
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_333333)
                }
                "已完成", "已签收" -> {
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_09af89)
                }
                "派送中", "调配中", "运输中" -> {
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_3576e0)
                }
                "信息错误" -> {
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_ff5f5f)
                }
                "待取药", "待发货", "待审核", "待支付", "待确认", "待缴费", "待购药", "待到店支付", "物流待支付" ->
                    statusName.setBackgroundResource(R.drawable.bg_0_10_corner_ff9921)
                else -> statusName.setBackgroundResource(0)
            }

            // The listener is replaced on every bind so that a recycled row opens the item it now
            // shows, passing that item's mainId and hisRecipeNo.
            root.setOnClickListener {
                HistoryPrescriptionDetailActivity.startHistoryPrescriptionActivity(it.context, item.mainId, item.hisRecipeNo)
            }
        }
    }
}
