package com.eltavel.module.onlineoutser.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 复诊病历（开方前先写病历）：患者、科室与就诊时间；isFromChat 为从聊天页进入，isBG 为保工版本
 */
class MedicalRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "复诊病历"
        val i = intent
        setContentView(TextView(this).apply {
            text = "${i.getStringExtra("name")} ${i.getStringExtra("sex")} ${i.getStringExtra("age")}\n" +
                    "${i.getStringExtra("deptName")} ${i.getStringExtra("admTime")}"
        })
    }

    companion object {
        @JvmStatic
        fun start(
            activity: Activity, admId: String, orderId: String, hospitalId: String, deptId: String,
            deptName: String, admTime: String, patientId: String, name: String, age: String, sex: String,
            isFromChat: Boolean, isBG: Boolean, bgDiagnose: String, bgMainSuit: String
        ) {
            activity.startActivity(Intent(activity, MedicalRecordActivity::class.java)
                .putExtra("admId", admId).putExtra("orderId", orderId).putExtra("hospitalId", hospitalId)
                .putExtra("deptId", deptId).putExtra("deptName", deptName).putExtra("admTime", admTime)
                .putExtra("patientId", patientId).putExtra("name", name).putExtra("age", age).putExtra("sex", sex)
                .putExtra("isFromChat", isFromChat).putExtra("isBG", isBG)
                .putExtra("bgDiagnose", bgDiagnose).putExtra("bgMainSuit", bgMainSuit))
        }
    }
}
