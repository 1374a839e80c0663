/*
 * A screen for writing a follow-up visit record before prescribing. Patient, department and visit
 * time come from the intent extras that start puts in. Diagnoses and template fields are chosen on
 * other screens and come back as JSON through onActivityResult, where they replace the two lists.
 * On open, the presenter is asked for the department's template. save requires a main complaint
 * and at least one diagnosis before sending, and saveSuccess may go on to prescribing before
 * closing.
 */
package com.eltavel.module.onlineoutser.news

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes
import com.eltavel.module.onlineoutser.news.dyanmic.MedicalRecordDynamicActivity
import com.eltavel.module.onlineoutser.news.entity.SaveMedicalRecordReqEntity
import com.eltavel.module.onlineoutser.ui.view.MedicalRecordView
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.eltavel.module.onlineoutser.vp.present.MedicalRecordPresent
import com.google.gson.reflect.TypeToken
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity
import com.yhaoo.Constants

/**
 * 复诊病历（开方前先写病历）：患者、科室与就诊时间；主诉、描述手填，诊断经 MedicalRecordDiagnoResultActivity 选择，
 * 科室的病历模板经 MedicalRecordDynamicActivity 填写。isFromChat 为从聊天页进入（保存后接着开方），isBG 为保工版本
 */
class MedicalRecordActivity : MvpActivity<MedicalRecordView, MedicalRecordPresent>(), MedicalRecordView {

    /**
     * The chosen diagnoses. Each diagnosis result replaces the whole list, and save sends it as
     * JSON.
     */
    private val diagnoses = ArrayList<SearchDiagnoRes.ContentBean>()
    /**
     * The template fields with their values. bindTemplate fills this list first, and edited
     * results from the template screen then replace it.
     */
    private val template = ArrayList<PatGetMedTemplateResEntity>()

    /**
     * A missing extra reads as an empty string, so the views and the save request never get null
     * from this helper.
     */
    private fun extra(key: String) = intent.getStringExtra(key) ?: ""

    override fun getContentLayoutId(): Int = R.layout.activity_medical_record

    override fun goStart() {
        vToolTitleTextView.text = getString(R.string.onlineoutser_xml_fuzhenbingli)
        // A missing name, sex or age shows as a blank between spaces, not as "null".
        findViewById<TextView>(R.id.record_patient).text = "${extra("name")} ${extra("sex")} ${extra("age")}"
        findViewById<TextView>(R.id.record_dept).text = extra("deptName")
        findViewById<TextView>(R.id.record_time).text = extra("admTime")
        findViewById<View>(R.id.record_diagnosis).setOnClickListener {
            // The current selection goes to the diagnosis screen as JSON.
            MedicalRecordDiagnoResultActivity.start(this, GsonUtils.toJson(diagnoses))
        }
        findViewById<View>(R.id.record_template).setOnClickListener {
            MedicalRecordDynamicActivity.start(this, template)
        }
        vToolRightTextView.visibility = View.VISIBLE
        vToolRightTextView.text = getString(R.string.onlineoutser_xml_baocun)
        vToolRightTextView.setOnClickListener { save() }
        // Asks the presenter for the template of this visit's department.
        p.getMedTemplate(extra("deptId"))
    }

    /** 科室没有模板时不显示模板一栏 */
    override fun bindTemplate(template: List<PatGetMedTemplateResEntity>?) {
        // Cleared first, so a null template leaves the list empty and hides the row.
        this.template.clear()
        template?.let { this.template.addAll(it) }
        showTemplate()
    }

    private fun showTemplate() {
        val view = findViewById<TextView>(R.id.record_template)
        view.visibility = if (template.isEmpty()) View.GONE else View.VISIBLE
        // One line per field as name：value; a null value shows as empty.
        view.text = template.joinToString("\n") { "${it.name}：${it.value ?: ""}" }
    }

    // 两页的请求码都可能是 113（诊断的 BD 版与模板），按结果码区分
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result screens return JSON under the same key; without that data, nothing changes.
        val args = data?.getStringExtra(MedicalRecordDynamicActivity.RESULT_VALUE) ?: return
        // Any other result code is ignored.
        if (resultCode == MedicalRecordDiagnoResultActivity.RESULT_CODE) {
            diagnoses.clear()
            // TypeToken keeps the generic element type, so Gson builds ContentBean objects rather
            // than maps.
            diagnoses.addAll(GsonUtils.fromJson<List<SearchDiagnoRes.ContentBean>>(args,
                object : TypeToken<List<SearchDiagnoRes.ContentBean>>() {}.type))
            // Names are joined with "; ", and a null name shows as empty.
            findViewById<TextView>(R.id.record_diagnosis).text = diagnoses.joinToString("; ") { it.name ?: "" }
        } else if (resultCode == MedicalRecordDynamicActivity.RESULT_CODE) {
            template.clear()
            template.addAll(GsonUtils.fromJson<List<PatGetMedTemplateResEntity>>(args,
                object : TypeToken<List<PatGetMedTemplateResEntity>>() {}.type))
            showTemplate()
        }
    }

    private fun save() {
        // Trimmed, so input that is only whitespace counts as empty.
        val mainSuit = findViewById<EditText>(R.id.record_main_suit).text.toString().trim()
        if (mainSuit.isEmpty()) {
            ToastUtils.showShortByRes(R.string.onlineoutser_qingshuruzhusu)
            return
        }
        // Each check shows a toast and stops at the first failure, so nothing is sent until both
        // pass.
        if (diagnoses.isEmpty()) {
            ToastUtils.showShortByRes(R.string.online_newdiagnoresule_nonull)
            return
        }
        // App code, doctor name and hospital name come from this user object, and any null becomes
        // an empty string.
        val user = VertifyDataUtil.getInstance()
        // servType 3：复诊；medicalDetail 为所选诊断（名称与编码），primaryDiagno 为诊断名称（";" 分隔）；本页不加标签
        p.saveMedicalRecord(SaveMedicalRecordReqEntity(
            extra("admId"), extra("deptId"), user.appCode ?: "", "3", extra("deptName"), user.docName ?: "",
            extra("patientId"), extra("hospitalId"), user.hosName ?: "", GsonUtils.toJson(diagnoses),
            findViewById<EditText>(R.id.record_description).text.toString().trim(), "", GsonUtils.toJson(template),
            diagnoses.joinToString(";") { it.name ?: "" }, mainSuit
        ))
    }

    /** 从聊天页进入的，病历已有，与 IMTopBarClickHelper.online 一样接着开方 */
    override fun saveSuccess() {
        ToastUtils.showShortByRes(R.string.onlineoutser_baocunchenggong)
        // Only when opened from chat does saving go on to prescribing; otherwise the screen just
        // closes.
        if (intent.getBooleanExtra("isFromChat", false)) {
            if (intent.getBooleanExtra("isBG", false)) {
                // When isBG is set, the order number, diagnosis, main complaint and visit id from
                // the extras go to this route.
                ARouter.getInstance().build("/MedicCloudRouter/elereceipe/baogong/BGCheckAdviceActivity")
                    .withString("orderNumber", extra("orderId"))
                    .withString("bgDiagnose", extra("bgDiagnose"))
                    .withString("bgMainSuit", extra("bgMainSuit"))
                    .withString("admId", extra("admId"))
                    .navigation()
            } else {
                // Otherwise Constants.isBD() picks one of two drug selection routes, and each gets
                // only the order id.
                ARouter.getInstance().build(if (Constants.isBD()) "/MedicCloudRouter/elereceipe/details/BGSelectCategoryDrugActivity"
                    else "/MedicCloudRouter/elereceipe/details/SelectCategoryDrugActivity")
                    .withString("ORDER_ID", extra("orderId"))
                    .navigation()
            }
        }
        // Runs in every case after the toast, including after a route has been opened.
        finish()
    }

    companion object {
        @JvmStatic
        fun start(
            activity: Activity, admId: String, orderId: String, hospitalId: String, deptId: String,
            deptName: String, admTime: String, patientId: String, name: String, age: String, sex: String,
            isFromChat: Boolean, isBG: Boolean, bgDiagnose: String, bgMainSuit: String
        ) {
            // Every value is passed as a string extra except the two flags, and extra() and
            // getBooleanExtra read them back.
            activity.startActivity(Intent(activity, MedicalRecordActivity::class.java)
                .putExtra("admId", admId).putExtra("orderId", orderId).putExtra("hospitalId", hospitalId)
                .putExtra("deptId", deptId).putExtra("deptName", deptName).putExtra("admTime", admTime)
                .putExtra("patientId", patientId).putExtra("name", name).putExtra("age", age).putExtra("sex", sex)
                .putExtra("isFromChat", isFromChat).putExtra("isBG", isBG)
                .putExtra("bgDiagnose", bgDiagnose).putExtra("bgMainSuit", bgMainSuit))
        }
    }
}
