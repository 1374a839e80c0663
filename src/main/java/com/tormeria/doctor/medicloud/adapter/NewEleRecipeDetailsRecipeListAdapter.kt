/*
 * Binds each drug line of a prescription detail: specification, name, quantity with unit and unit
 * price, duration with dosage, and the doctor's remark. Remark and unit fall back to empty text
 * when they are missing or equal to the string "null". The divider is hidden on the row at the
 * last data position.
 */
package com.tormeria.doctor.medicloud.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity

/**
 * @description :处方详情适配器
 */
class NewEleRecipeDetailsRecipeListAdapter(data: List<EleRecipeDetailsResEntity.DrugDetailDataBean>) : BaseQuickAdapter<EleRecipeDetailsResEntity.DrugDetailDataBean,BaseViewHolder>(R.layout.mediccloud_new_reciper_xy_rv_item,data) {

    override fun convert(helper: BaseViewHolder?, item: EleRecipeDetailsResEntity.DrugDetailDataBean?) {
        // Treats the literal text "null" like an empty value, so a docRemark of "null" renders as
        // "备注: ".
        val remark = if (!TextUtils.isEmpty(item?.docRemark) && item?.docRemark != "null") {
            "" + item?.docRemark
        } else {
            ""
        }
        val unit = if (!TextUtils.isEmpty(item?.amountUnit) && item?.amountUnit != "null") {
            "" + item?.amountUnit
        } else {
            ""
        }
        try {
            helper?.setText(R.id.tvGuiGe, item?.drugSpec) //规格
            // With amount 2, unit "盒" and unitPrice 12.5, the quantity text is "2盒 / ¥12.5". With
            // a duration of 7, the usage text is "共7天，" followed by the dosage.
            helper?.setText(R.id.worktable_drugName, item?.drugName)?.setText(R.id.mediccloud_number, "" + item?.amount?.toInt() + unit + " / ¥" + item?.unitPrice)?.setText(R.id.mediccloud_usage, "" + "共" + item?.duration + "天，" + item?.dosage)?.setText(R.id.mediccloud_remarks, "备注: $remark")
            if (helper?.layoutPosition == (data.size - 1)) {
                // The !! throws if the holder or the divider view is missing, which sends control
                // to the catch block below.
                helper?.itemView?.findViewById<View>(R.id.line)!!.visibility = View.GONE
            } else {
                helper?.itemView?.findViewById<View>(R.id.line)?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // The fallback binds the same texts again without touching the divider, and its usage
            // text ends with an extra "，".
            helper?.setText(R.id.tvGuiGe, item?.drugSpec) //规格
            helper?.setText(R.id.worktable_drugName, item?.drugName)?.setText(R.id.mediccloud_number, "" + item?.amount?.toInt() + unit + " / ¥" + item?.unitPrice)?.setText(R.id.mediccloud_usage, "" + "共" + item?.duration + "天，" + item?.dosage + "，")?.setText(R.id.mediccloud_remarks, "备注: $remark")
        }
    }
}
