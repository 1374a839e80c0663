/*
 * On click, opens HistoryPrescriptionDetailActivity from the clicked view's context, using the
 * mainId and hisRecipeNo from the SystemProps2 given at construction.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.View
import com.eltavel.module.onlineoutser.data.SystemProps2
import com.eltavel.module.onlineoutser.ui.activity.HistoryPrescriptionDetailActivity

/**
 * 处方提示的按钮：打开该处方的详情
 */
class SystemItemClickListener(private val props: SystemProps2) : View.OnClickListener {
    override fun onClick(v: View) {
        HistoryPrescriptionDetailActivity.startHistoryPrescriptionActivity(v.context, props.mainId, props.hisRecipeNo)
    }
}
