/*
 * Lets the user create or edit a template with a name and a content text, then sends it with p.
 * goStart reads the mode from the intent, sets the title, fills the fields in edit mode and wires
 * the save and clear buttons. onResume sets up the counters and save-button state from the current
 * text, then attaches text watchers that keep them updated. Those watchers and opralSaveBtnChange
 * share two flags that decide whether save is clickable. When resModelBuildEdt gets code 200, it
 * shows a toast, posts an event on EventBus and closes the screen.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.eltavel.module.onlineoutser.ui.view.ModelBuildEdtView
import com.eltavel.module.onlineoutser.vp.present.ModelBuildEdtPresent
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.StringsUtils

import org.greenrobot.eventbus.EventBus

class EdtSuggModelActivity : MvpActivity<ModelBuildEdtView, ModelBuildEdtPresent>(),
    ModelBuildEdtView {
    /**
     * Set only in edit mode, from the serializable extra. It supplies the id copied into the
     * update request and stays null in new mode.
     */
    private var mEdtModelData: SuggModelItemRes? = null
    /**
     * Stays -1 when the intent has no SUGG_MODEL_TYPE. Then neither title branch runs, and a save
     * click builds the item but sends no request.
     */
    private var mModelType = -1
    override fun getContentLayoutId(): Int {
        return R.layout.edtsugg_model_activity
    }

    /**
     * Only code 200 counts as success; any other code leaves the screen open with no message. The
     * event is posted before finish.
     */
    override fun resModelBuildEdt(res: ResponseBody<Any>) {
        if (res.code == 200) {
            ToastUtils.showShort(StringsUtils.getString(R.string.onlineoutser_baocunchenggong))
            EventBus.getDefault().post(ByhCommEvent.BuildEdtSuggModelOkEvent())
            finish()
        }
    }

    /**
     * The mode compared here is 0 for a new template and 1 for an edit, matching the companion
     * constants.
     */
    override fun goStart() {
        mModelType = intent.getIntExtra(
            "SUGG_MODEL_TYPE",
            -1
        )
        if (mModelType == NEW_BUILD_MODEL_TYPE) {
            vToolTitleTextView.setText(
                StringsUtils.getString(R.string.onlineoutser_xinjianmoban)
            )
        } else if (mModelType == EDT_MODEL_TYPE) {
            vToolTitleTextView.setText(
                StringsUtils.getString(R.string.onlineoutser_mobanbianji)
            )
            mEdtModelData = intent.getSerializableExtra(
                "SUGG_MODEL_DATA_TYPE"
            ) as SuggModelItemRes
            if (mEdtModelData != null) {
                findViewById<EditText>(R.id.mModelNameEdtView).setText(mEdtModelData!!.templateName)
                findViewById<EditText>(R.id.mModelContentEdtView).setText(mEdtModelData!!.templateContent)
            }
        }
        initActionBar()
        // Clearing with setText("") triggers the name watcher once it is attached. The watcher
        // then hides this button, resets the counter to 15 and clears the name flag.
        findViewById<ImageView>(R.id.del_model_name).setOnClickListener { v: View? ->
            findViewById<EditText>(R.id.mModelNameEdtView).setText(
                ""
            )
        }
        findViewById<ImageView>(R.id.mModelContentDelView).setOnClickListener { v: View? ->
            findViewById<EditText>(R.id.mModelContentEdtView).setText(
                ""
            )
        }
    }

    private fun initActionBar() {
        vToolRightTextView.visibility = View.VISIBLE
        vToolRightTextView.setTextColor(Color.WHITE)
        vToolRightTextView.setText(StringsUtils.getString(R.string.onlineoutser_baocun))
        // The doctorId is read once, when the bar is set up, and reused for every click.
        val instance: VertifyDataUtil = VertifyDataUtil.getInstance(mContext)
        val docId = instance.doctorId
        // The checks here use TextUtils.isEmpty without trimming. The watchers, by contrast, treat
        // text that is only whitespace as empty and make this view unclickable.
        vToolRightTextView.setOnClickListener {
            val mModelName = findViewById<EditText>(
                R.id.mModelNameEdtView
            )
            val mModelNameStr: String = mModelName.getText().toString()
            val mModelContent = findViewById<EditText>(
                R.id.mModelContentEdtView
            )
            val mModelContentStr: String = mModelContent.getText().toString()
            if (TextUtils.isEmpty(mModelNameStr)) {
                ToastUtils.showShort(
                    StringsUtils.getString(R.string.onlineoutser_qingshurumobanmingcheng)
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mModelContentStr)) {
                ToastUtils.showShort(
                    StringsUtils.getString(R.string.onlineoutser_qingshurumobanneirong)
                )
                return@setOnClickListener
            }
            // A new object is built on every click. In edit mode, only the id is taken from the
            // original item; the rest comes from the fields.
            val mItemRes = SuggModelItemRes()
            mItemRes.doctorId = docId
            mItemRes.templateName = mModelNameStr
            mItemRes.templateContent = mModelContentStr
            if (mModelType == NEW_BUILD_MODEL_TYPE) {    //新建建议模板
                p!!.buildSuggModel(mItemRes)
            } else if (mModelType == EDT_MODEL_TYPE) {  //编辑建议模板
                if (mEdtModelData != null) {
                    mItemRes.id = mEdtModelData!!.id
                }
                p!!.updateSuggModel(mItemRes)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initEdtListener()
    }

    /**
     * Both flags start false, so save stays unclickable until initEdtListener checks the current
     * text.
     */
    private var isCanModeNameSave = false
    private var isCanModeContentSave = false
    /**
     * Save is enabled only when both flags are true. For example, a filled name with empty content
     * leaves it unclickable, drawn in the color parsed from the hex string.
     */
    private fun opralSaveBtnChange() {
        if (isCanModeContentSave && isCanModeNameSave) {
            vToolRightTextView.isClickable = true
            vToolRightTextView.setTextColor(Color.WHITE)
        } else {
            vToolRightTextView.isClickable = false
            vToolRightTextView.setTextColor(Color.parseColor("#97B9EF"))
        }
    }

    /**
     * The counter shows 15 minus the untrimmed length. For example, "abc" shows 12 and " ab "
     * shows 11, while text that is only whitespace resets it to 15 and clears the flag.
     */
    private fun opralEdtModelNameShowNum(edtStr: Editable) {
        if (edtStr.toString().trim().isEmpty()) {
            findViewById<ImageView>(R.id.del_model_name).visibility = View.GONE
            val mModelNameNumView = findViewById<TextView>(
                R.id.mModelNameNumView
            )
            mModelNameNumView.text = "15"
            isCanModeNameSave = false
        } else {
            findViewById<ImageView>(R.id.del_model_name).visibility = View.VISIBLE
            val mModelNameNumView = findViewById<TextView>(
                R.id.mModelNameNumView
            )
            val numStr = 15 - edtStr.length
            mModelNameNumView.text = "$numStr"
            isCanModeNameSave = true
        }
    }

    /**
     * Works like the name counter, but from 400. For example, 120 characters of content show 280,
     * and empty or whitespace-only text shows 400 and blocks save.
     */
    private fun opralEdtModelContentShowNum(edtStr: Editable) {
        if (edtStr.toString().trim().isEmpty()) {
            findViewById<ImageView>(R.id.mModelContentDelView).visibility = View.GONE
            val mModelContentNumView = findViewById<TextView>(
                R.id.mModelContentNumView
            )
            mModelContentNumView.text = "400"
            isCanModeContentSave = false
        } else {
            findViewById<ImageView>(R.id.mModelContentDelView).visibility = View.VISIBLE
            val mModelContentNumView = findViewById<TextView>(
                R.id.mModelContentNumView
            )
            val numStr = 400 - edtStr.length
            mModelContentNumView.text = "$numStr"
            isCanModeContentSave = true
        }
    }

    /**
     * The counters and flags are set from the current text first, because the watchers react only
     * to later edits. This covers text filled in edit mode.
     */
    private fun initEdtListener() {
        opralEdtModelNameShowNum(findViewById<EditText>(R.id.mModelNameEdtView).text)
        opralEdtModelContentShowNum(findViewById<EditText>(R.id.mModelContentEdtView).text)
        opralSaveBtnChange()
        findViewById<EditText>(R.id.mModelNameEdtView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Only afterTextChanged does any work. It updates the counter and flag first, then
                // the button, because opralSaveBtnChange reads those flags.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        opralEdtModelNameShowNum(s)
                        opralSaveBtnChange()
                    }
                }
            })
        findViewById<EditText>(R.id.mModelContentEdtView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Same order as the name watcher: first the content counter and flag, then the
                // shared button state.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        opralEdtModelContentShowNum(s)
                        opralSaveBtnChange()
                    }
                }
            })
    }

    /**
     * These values are compared against the SUGG_MODEL_TYPE intent extra; any other value selects
     * neither mode.
     */
    companion object {
        const val NEW_BUILD_MODEL_TYPE = 0
        const val EDT_MODEL_TYPE = 1
    }
}
