/*
 * Lists the report requests sent to the signed-in doctor and lets the doctor accept or decline the
 * pending ones. load fetches the list through Model by doctor id and app code, replaces the
 * adapter data and toggles the empty view. An agree or refuse tap sends the row's report id with
 * the doctor id, and when that result arrives load runs again, so the row shows its new status.
 */
package com.tormeria.doctor.patient_manager.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.byh.util.VertifyDataUtil
import com.tormeria.doctor.patient_manager.Model
import com.tormeria.doctor.patient_manager.R
import com.tormeria.doctor.patient_manager.entity.req.DoctorArdeeReporeReqVo
import com.tormeria.doctor.patient_manager.entity.res.PatientReportsRes

/**
 * 患者报到：申请成为医生患者的报到单，未处理的可同意或拒绝（推送 hzbd 打开此页）
 */
class PatientReportsActivity : AppCompatActivity() {

    private val model = Model()
    /**
     * Read from VertifyDataUtil on each access rather than captured when the activity is created.
     */
    private val doctorId get() = VertifyDataUtil.getInstance().doctorId

    private val adapter = object : BaseQuickAdapter<PatientReportsRes, BaseViewHolder>(R.layout.patient_report_item) {
        override fun convert(helper: BaseViewHolder, item: PatientReportsRes) {
            helper.setText(R.id.report_name, item.patientName)
            // Status 0 shows as pending and 1 as accepted; any other value, 2 for example, shows
            // as declined.
            helper.setText(R.id.report_status, when (item.status) { 0 -> "待处理"; 1 -> "已同意"; else -> "已拒绝" })
            // setGone takes a visible flag here, so both action buttons appear only on rows with
            // status 0.
            helper.setGone(R.id.report_agree, item.status == 0)
            helper.setGone(R.id.report_refuse, item.status == 0)
            helper.addOnClickListener(R.id.report_agree)
            helper.addOnClickListener(R.id.report_refuse)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_reports_activity)
        findViewById<TextView>(R.id.vTitle).text = "患者报到"
        findViewById<View>(R.id.vLeftImage).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.report_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PatientReportsActivity.adapter
        }
        // The clicked child's id chooses the call: report_agree agrees, and any other registered
        // child refuses. The position indexes the adapter's current data, which load replaces on
        // every reload.
        adapter.setOnItemChildClickListener { _, view, position ->
            val req = DoctorArdeeReporeReqVo().apply {
                doctorId = this@PatientReportsActivity.doctorId
                reportId = adapter.data[position].reportId
            }
            val done = if (view.id == R.id.report_agree) model.agreeReport(req) else model.refusedReport(req)
            // Each tap adds one more observer tied to this activity's lifecycle, and every one of
            // them calls load.
            done.observe(this) { load() }
        }
        load()
    }

    private fun load() {
        model.selectPatientReport(doctorId, VertifyDataUtil.getInstance().appCode).observe(this) {
            // A null list becomes an empty one, and a new ArrayList is passed in. The no_data view
            // shows exactly when the resulting list is empty.
            adapter.setNewData(ArrayList(it.data ?: emptyList()))
            findViewById<View>(R.id.no_data).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
