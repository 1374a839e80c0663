/*
 * Shows one report's header line and its item list. startReportsActivity packs type, the
 * ReportResDto, cardNo and cardId into extras. goStart titles the page with the report name and
 * requests the detail through the model by report id, type and cardNo. On success it fills the
 * info line and the item list view.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.InspectionReportSubResEntity
import com.eltavel.module.onlineoutser.data.res.ReportResDto
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.eltavel.module.onlineoutser.widget.ReportsDetailsInfoListView
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseActivity
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 报告详情：type "1" 检验 "2" 检查，明细逐项列出
 */
class ReportsActivity : BaseActivity() {

    private val model by lazy { DocpatManagerImplModel() }

    override fun getContentLayoutId(): Int = R.layout.activity_reports

    override fun goStart() {
        // The cast throws if the "report" extra is missing, so the page has to be opened through
        // startReportsActivity.
        val report = intent.getSerializableExtra("report") as ReportResDto
        vToolTitleTextView?.text = report.reportName
        model.reportDetail(report.reportId, intent.getStringExtra("type"), intent.getStringExtra("cardNo"))
            .subscribe(object : ProgressObserverOV<ResponseBody<InspectionReportSubResEntity>>() {
                override fun attachContext(): Context = this@ReportsActivity
                override fun next(t: ResponseBody<InspectionReportSubResEntity>) {
                    // A response without data leaves the page showing only the title.
                    val detail = t.data ?: return
                    // Null fields become empty strings while the separating spaces stay, e.g. a
                    // missing department gives "name  time" with two spaces.
                    findViewById<TextView>(R.id.report_info).text =
                        "${detail.patientName ?: ""} ${detail.deptName ?: ""} ${detail.authTime ?: ""}"
                    findViewById<ReportsDetailsInfoListView>(R.id.report_items).addData(detail.datas)
                }
            })
    }

    companion object {
        @JvmStatic
        fun startReportsActivity(context: Context, type: String, report: ReportResDto, cardNo: String?, cardId: String?) {
            context.startActivity(Intent(context, ReportsActivity::class.java)
                .putExtra("type", type).putExtra("report", report)
                .putExtra("cardNo", cardNo).putExtra("cardId", cardId))
        }
    }
}
