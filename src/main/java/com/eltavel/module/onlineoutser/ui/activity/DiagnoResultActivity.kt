/*
 * Lets the doctor pick diagnoses before prescribing. The choose button opens
 * MedicalRecordDiagnoResultActivity with the current selection, onActivityResult stores the
 * returned JSON and shows the names, and next opens the drug category screen for the order. The
 * diagnosis string stays in this activity and is not passed on to the drug screen.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.news.MedicalRecordDiagnoResultActivity
import com.google.gson.JsonParser
import com.soldenia.common.base.rmvp.BaseActivity
import com.yhaoo.Constants

/**
 * 开处方前的诊断：选诊断（MedicalRecordDiagnoResultActivity），再为该订单进入选药。
 * extras：ORDER_ID 订单号（问诊顶部"开处方"、处方详情"补开处方"传入）
 */
class DiagnoResultActivity : BaseActivity() {

    /**
     * Read once on first use; a missing extra becomes an empty string.
     */
    private val orderId by lazy { intent.getStringExtra("ORDER_ID") ?: "" }
    /** 已选诊断（ContentBean 列表的 JSON），再次选择时带入 */
    private var diagnosis = ""

    override fun getContentLayoutId(): Int = R.layout.activity_diagno_result

    override fun goStart() {
        vToolTitleTextView?.text = getString(R.string.online_diagno_result_title)
        findViewById<TextView>(R.id.diagno_choose).setOnClickListener {
            MedicalRecordDiagnoResultActivity.start(this, diagnosis)
        }
        findViewById<TextView>(R.id.diagno_next).setOnClickListener {
            // Constants.isBD() decides which of the two drug selection routes is opened.
            val path = if (Constants.isBD()) "/MedicCloudRouter/elereceipe/details/BGSelectCategoryDrugActivity"
            else "/MedicCloudRouter/elereceipe/details/SelectCategoryDrugActivity"
            ARouter.getInstance().build(path).withString("ORDER_ID", orderId).navigation(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results from other requests and results with any other result code.
        if (requestCode != MedicalRecordDiagnoResultActivity.REQUEST_CODE
            || resultCode != MedicalRecordDiagnoResultActivity.RESULT_CODE) return
        val json = data?.extras?.getString(MedicalRecordDiagnoResultActivity.RESULT_VALUE) ?: return
        // 显示诊断名称，以 ";" 连接
        diagnosis = json
        // For example, [{"name":"A"},{"name":"B"}] shows A;B, and an entry without a name gives an
        // empty part.
        findViewById<TextView>(R.id.diagno_value).text = JsonParser.parseString(json).asJsonArray
            .joinToString(";") { it.asJsonObject.get("name")?.asString ?: "" }
    }
}
