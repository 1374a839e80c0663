/*
 * Binds one prescription summary per row: time, type name, patient line, diagnosis and status.
 * Null fields show as empty text. The companion helpers turn type, gender and status codes into
 * labels and colors.
 */
package com.tormeria.doctor.medicloud.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.entity.res.Content

/** 医生的处方列表行；点击行交给 OnItemChildClickListener */
class NewEleRecipeListAdapter : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.mediccloud_new_ele_list_item) {

    override fun convert(helper: BaseViewHolder, item: Content) {
        // The whole row is a child click target, so taps reach the item-child listener with the
        // parent view id.
        helper.addOnClickListener(R.id.parent)
        helper.setText(R.id.time, item.createTime ?: "")
                .setText(R.id.drugTypeName, presTypeName(item.presType))
                .setText(R.id.patientInfo, "患者：${item.patientName ?: ""}  ${genderName(item.patientGender)}  ${item.patientAge ?: ""}")
                .setText(R.id.diaReason, "诊断：${item.diagnosis ?: ""}")
                .setText(R.id.status, item.statusName ?: "")
                .setTextColor(R.id.status, Color.parseColor(statusColor(item.status)))
    }

    companion object {
        /**
         * A null or unlisted type gives an empty label.
         */
        fun presTypeName(type: Int?): String = when (type) {
            1 -> "西药"
            2 -> "中成药"
            3 -> "中药饮片"
            4 -> "西药和中成药"
            else -> ""
        }

        /**
         * Gender arrives as a string code. Anything except "1" or "2", including null, gives an
         * empty label.
         */
        fun genderName(gender: String?): String = when (gender) {
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }

        /** 退回、待审核、已失效各有颜色，其余为通过色 */
        fun statusColor(status: Int?): String = when (status) {
            // Any other code, including null and 60, gets #00BB8E.
            300 -> "#5863DE"
            50 -> "#FF9F07"
            40 -> "#999999"
            else -> "#00BB8E"
        }
    }
}
