/*
 * A read-only screen that shows a record's patient, department and start time, all taken from the
 * intent extras that start puts in.
 */
package com.eltavel.module.onlineoutser.news.detail

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.eltavel.module.onlineoutser.R
import com.soldenia.common.base.rmvp.BaseActivity

/**
 * 病历详情：就诊科室、时间与患者信息
 */
class MedicalRecordDetailActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_medical_record_detail

    override fun goStart() {
        vToolTitleTextView?.text = "病历详情"
        findViewById<TextView>(R.id.detail_patient).text =
            "${intent.getStringExtra("patientName")} ${intent.getStringExtra("patientSex")} ${intent.getStringExtra("patientAge")}"
        // A missing department or time leaves its TextView empty.
        findViewById<TextView>(R.id.detail_dept).text = intent.getStringExtra("deptName")
        findViewById<TextView>(R.id.detail_time).text = intent.getStringExtra("startTime")
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, admId: String?, medicalRecordId: String?, deptName: String?, startTime: String?,
                  patientName: String?, patientAge: String?, patientSex: String?) {
            // With a null activity, nothing is started.
            activity ?: return
            activity.startActivity(Intent(activity, MedicalRecordDetailActivity::class.java)
                .putExtra("admId", admId).putExtra("medicalRecordId", medicalRecordId)
                .putExtra("deptName", deptName).putExtra("startTime", startTime)
                .putExtra("patientName", patientName).putExtra("patientAge", patientAge)
                .putExtra("patientSex", patientSex))
        }
    }
}
