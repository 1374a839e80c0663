/*
 * Shows one historical prescription. It reads mainId and hisRecipeNo from the intent, asks
 * DocpatManagerImplModel for the prescription detail, and on success fills in the status,
 * diagnosis, drugs, and department with time. startHistoryPrescriptionActivity is the entry point
 * and puts both extras.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.ContentBean
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseActivity
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 历史处方详情
 */
class HistoryPrescriptionDetailActivity : BaseActivity() {

    /**
     * Created on first use in goStart.
     */
    private val model by lazy { DocpatManagerImplModel() }

    override fun getContentLayoutId(): Int = R.layout.activity_history_prescription_info

    override fun goStart() {
        vToolTitleTextView?.text = "处方详情"
        model.prescriptionDetail(intent.getStringExtra("mainId"), intent.getStringExtra("hisRecipeNo"))
            .subscribe(object : ProgressObserverOV<ResponseBody<ContentBean>>() {
                // The progress observer shows its progress against this activity.
                override fun attachContext(): Context = this@HistoryPrescriptionDetailActivity
                override fun next(t: ResponseBody<ContentBean>) {
                    // A response without data leaves every field as laid out.
                    val pres = t.data ?: return
                    findViewById<TextView>(R.id.pres_status).text = pres.mainStatus
                    findViewById<TextView>(R.id.pres_diagnostic).text = pres.diagnostic
                    findViewById<TextView>(R.id.pres_drugs).text = pres.drugDesc
                    // Missing parts become empty: department Cardiology with no time shows
                    // Cardiology followed by a space.
                    findViewById<TextView>(R.id.pres_time).text = "${pres.presDeptName ?: ""} ${pres.createTime ?: ""}"
                }
            })
    }

    companion object {
        @JvmStatic
        fun startHistoryPrescriptionActivity(context: Context, mainId: String?, hisRecipeNo: String?) {
            context.startActivity(Intent(context, HistoryPrescriptionDetailActivity::class.java)
                .putExtra("mainId", mainId).putExtra("hisRecipeNo", hisRecipeNo))
        }
    }
}
