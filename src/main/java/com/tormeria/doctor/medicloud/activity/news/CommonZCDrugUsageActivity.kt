/*
 * Shows a form for one common drug's dosage and remark and, on confirm, posts the result on the
 * default EventBus before closing. Launch data travels through the companion's static fields:
 * startSelf clears dosage and remarks for adding, startSelfEdit fills them for editing, and
 * goStart copies them into the inputs. The confirm handler set up in initTitle checks the dosage,
 * then picks the event type by whether the stored dosage was empty at launch.
 */
package com.tormeria.doctor.medicloud.activity.news

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity
import com.soldenia.common.base.rmvp.BaseActivity
import com.soldenia.common.byh.util.InputUtils
import com.soldenia.common.util.StringsUtils

import org.greenrobot.eventbus.EventBus

/**
 * Describe:自存常用药品页面
 */
class CommonZCDrugUsageActivity : BaseActivity() {


    /**
     * Static state shared by goStart and the confirm handler. startSelf or startSelfEdit must set
     * these lateinit fields before the activity is created, because reading them unset throws
     * UninitializedPropertyAccessException. Each new launch overwrites them.
     */
    companion object {

        //药品名称
        lateinit var drugName:String
        //药品用量
        lateinit var doasge:String
        //备注
        lateinit var remarks:String

        fun startSelf(context: Context,drugName_:String){
            drugName = drugName_
            // An empty dosage is what later marks this launch as an add rather than an edit.
            doasge = ""
            remarks = ""
            context.startActivity(Intent(context,CommonZCDrugUsageActivity::class.java))
        }

        fun startSelfEdit(context: Context, drugName_:String, doasge_:String, remark_:String){
            drugName = drugName_
            doasge = doasge_
            remarks = remark_
            context.startActivity(Intent(context,CommonZCDrugUsageActivity::class.java))
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.mediccloud_zc_drug_usage_layout
    }

    /**
     * 逻辑 布局操作
     */
    override fun goStart()
    {
        initTitle()
        findViewById<EditText>(R.id.worktable_drugName).setText(drugName)
        findViewById<EditText>(R.id.worktable_dosage).setText(doasge)
        InputUtils.noZero(findViewById<EditText>(R.id.worktable_dosage))
        findViewById<EditText>(R.id.worktable_remarks).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current remark length over a fixed "/4", so a
                // three-character remark gives "3/4".
                findViewById<TextView>(R.id.worktable_index).setText(s.length.toString()+"/4")
            }

        })
        // This runs after the watcher is attached, so it fires the watcher and the counter matches
        // the preloaded remark.
        findViewById<EditText>(R.id.worktable_remarks).setText(remarks)

    }

    /**
     * 初始化标题
     */
    public fun initTitle()
    {
        getVToolRightTextView().text = StringsUtils.getString(R.string.commbyh_queding)
        getVToolRightTextView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if(findViewById<EditText>(R.id.worktable_dosage).text.isNullOrEmpty()||(findViewById<EditText>(R.id.worktable_dosage).text.toString().toDoubleOrNull()?:0.0)==0.0){
                    ToastUtils.showShort(getString(R.string.mediccloud_qingshuruyaopinyongliang))
                    return
                }

                //如果没有用量 那么就是添加
                if(doasge.isEmpty())
                {
                    // Add case, reached when the launch supplied no dosage. The choice follows the
                    // stored doasge, not the field's current text. The same parsed dosage fills
                    // both drugDosage and singleDoes.
                    var  drugAdviceUsageEntity = DrugAdviceUsageEntity()
                    var drugRecordDtoBean = DrugAdviceUsageEntity.DrugRecordDtoBean()
                    drugRecordDtoBean.drugDosage = findViewById<EditText>(R.id.worktable_dosage).text.toString().toDouble()
                    drugRecordDtoBean.singleDoes = findViewById<EditText>(R.id.worktable_dosage).text.toString().toDouble()
                    drugRecordDtoBean.remark = findViewById<EditText>(R.id.worktable_remarks).text.toString()
                    drugAdviceUsageEntity.drugRecordDto = drugRecordDtoBean
                    EventBus.getDefault().post(drugAdviceUsageEntity)
                }
                else{
                    // The edit case posts a CheckAdviceUpdateEntity with the same fields, so
                    // subscribers tell an update from a new entry by the event type.
                    var  drugAdviceUsageEntity = CheckAdviceUpdateEntity()
                    var drugRecordDtoBean = CheckAdviceUpdateEntity.DrugRecordDtoBean()
                    drugRecordDtoBean.drugDosage = findViewById<EditText>(R.id.worktable_dosage).text.toString().toDouble()
                    drugRecordDtoBean.singleDoes = findViewById<EditText>(R.id.worktable_dosage).text.toString().toDouble()
                    drugRecordDtoBean.remark = findViewById<EditText>(R.id.worktable_remarks).text.toString()
                    drugAdviceUsageEntity.drugRecordDto = drugRecordDtoBean
                    EventBus.getDefault().post(drugAdviceUsageEntity)
                }
                // Closes only after an event is posted; the failed-validation path returns earlier
                // and keeps the page.
                finish()


            }

        })

    }

}
