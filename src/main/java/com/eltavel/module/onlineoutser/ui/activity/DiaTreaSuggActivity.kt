/*
 * Builds the screen where a doctor writes a diagnosis/treatment or follow-up suggestion and
 * submits it, helped by a list of reusable suggestion templates. The presenter loads templates for
 * the doctor id and hands them back through bindDiaSuggList; tapping a template copies its content
 * into the input box. A manage toggle turns every loaded item's isEdtModel flag on or off, which
 * shows or hides per-item edit and delete buttons on the next redraw. The submit action in the
 * toolbar goes through the router-provided SuggModelProvider, and the list is reloaded after the
 * presenter's response or after an edit/new event arrives.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.eltavel.module.onlineoutser.ui.view.DiaSuggView
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.eltavel.module.onlineoutser.vp.present.DiaSuggPresent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.event.HttpLoadCallback
import com.soldenia.common.byh.provider.SuggModelProvider
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.StringsUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiaTreaSuggActivity :  MvpActivity<DiaSuggView, DiaSuggPresent>(), DiaSuggView, HttpLoadCallback {

    /**
     * Read lazily from the launching intent; any value other than 2 (the default) picks the
     * alternate title and submit prompt.
     */
    private val servType by lazy {        intent.getIntExtra("servType",2)  }
    /**
     * True while manage mode is active, that is, while the manage text shows its alternate label
     * and the new-template layout is hidden.
     */
    private var isFinishBtn = false
    /**
     * Set in goStart; while it is null, no template list is requested.
     */
    private var mDocId:String? = null

    /**
     * Looked up by router path when the activity is constructed and shared by goStart (callback
     * registration) and the submit flow.
     */
    private val mSuggModelProvider: SuggModelProvider?  = ARouter.getInstance().build("/OnlineConsultationRouter/suggmodel/submitres/SuggModelImplProvider").navigation() as SuggModelProvider

    private class DiaTreaSuggAdapter():BaseQuickAdapter<SuggModelItemRes,BaseViewHolder>(R.layout.sugg_model_item){
        /**
         * In manage mode (isEdtModel true), setGone(id, true) makes the delete and edit buttons
         * visible and registers them for child clicks; otherwise both buttons are hidden and get
         * no new click registration.
         */
        override fun convert(helper: BaseViewHolder?, item: SuggModelItemRes?) {
            if(helper!=null && item !=null ){
                helper.setText(R.id.model_name ,item.templateName)
                        .setText(R.id.sub_model_content,item.templateContent)
                if(item.isEdtModel){
                    helper.setGone(R.id.del_sugg_model,true)
                    helper.setGone(R.id.edt_sugg_model,true)
                    helper.addOnClickListener(R.id.del_sugg_model)
                    helper.addOnClickListener(R.id.edt_sugg_model)
                }else{
                    helper.setGone(R.id.del_sugg_model,false)
                    helper.setGone(R.id.edt_sugg_model,false)
                }
            }

        }

        /**
         * Empties the backing list without notifying; bindDiaSuggList follows it with addData,
         * which does notify.
         */
        fun clearDatas() {data.clear()   }
    }
    private val mDiaTreaSuggAdapter = DiaTreaSuggAdapter()

    /**
     * Presenter response handler: leaves manage mode and re-requests the list so the screen
     * reflects the server state.
     */
    override fun resModelBuildEdt(res: ResponseBody<Any>) {
        initNormalState()
        mDocId?.let { p.getpatientnetinquiryorders(it) }
    }

    /**
     * Restores the non-manage toolbar label, flag and new-template layout; item flags are not
     * touched here, because the reload that follows replaces the items.
     */
    private fun initNormalState(){
        findViewById<TextView>(R.id.sugg_manager_txt).setText(StringsUtils.getString(R.string.onlineoutser_guanli))
        isFinishBtn = false

        findViewById<LinearLayout>(R.id.mBuildNewModelLayout).visibility = View.VISIBLE
    }

    /**
     * Replaces the whole adapter content, so repeated loads never duplicate templates.
     */
    override fun bindDiaSuggList(diaList: List<SuggModelItemRes>) {
        mDiaTreaSuggAdapter?.clearDatas()
        mDiaTreaSuggAdapter?.addData(diaList)
    }

    /**
     * Setup order matters: the adapter is attached before any data arrives, mDocId is read before
     * the final load call, and initEdtListener runs before initActionBar so the counter is synced
     * first.
     */
    override fun goStart() {
        if(servType==2){
            getVToolTitleTextView().text = StringsUtils.getString(R.string.onlineoutser_xml_zhenliaoyijian)
        }else{
            getVToolTitleTextView().text = StringsUtils.getString(R.string.onlineoutser_xml_fuzhenjil)
        }
        mSuggModelProvider?.registerHttpLoad(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mDiaTreaSuggAdapter
        mDocId = VertifyDataUtil.getInstance(mContext).doctorId
        initEdtListener()
        initActionBar()
        // A template tap appends its content when the input lacks it, and otherwise replaces the
        // input with just that content. Example: input "A", template "B" gives "AB"; tapping "B"
        // again on "AB" leaves only "B".
        mDiaTreaSuggAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                val res = adapter.getItem(position) as SuggModelItemRes
                val builder = StringBuilder()
                val oralStr = findViewById<EditText>(R.id.input_sugg).text.toString()
                if(!oralStr.contains(res.templateContent)){
                    builder.append(oralStr).append(res.templateContent)
                    findViewById<EditText>(R.id.input_sugg).setText(builder)
                }else{
                    builder.append(res.templateContent)
                    findViewById<EditText>(R.id.input_sugg).setText(builder)
                }
            }
        }
        // Child clicks only fire for buttons registered in convert, which happens only in manage
        // mode.
        mDiaTreaSuggAdapter.onItemChildClickListener = object:BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val suggModelItemRes = adapter.getItem(position) as SuggModelItemRes
                when(view.id){
                    R.id.del_sugg_model -> {
                        showDelSuggModelDialog(suggModelItemRes.id)
                    }
                    // Opens the editor with type 1 and the serialized item; the new-template
                    // button below uses type 0 and passes no item.
                    R.id.edt_sugg_model -> {
                        ARouter.getInstance()
                                .build("/OnlineConsultationRouter/edtandnewdia/suggesssion/EdtSuggModelActivity")
                                .withInt("SUGG_MODEL_TYPE",1)
                                .withSerializable("SUGG_MODEL_DATA_TYPE", suggModelItemRes)
                                .navigation()
                    }
                }
            }
        }
        // Clearing the input also fires the text watcher, which hides this icon and the submit
        // action and resets the counter.
        findViewById<ImageView>(R.id.del_model_input).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.input_sugg).setText("")
            }
        })
        changeEdtModelBtnOpral()
        findViewById<LinearLayout>(R.id.new_build_model_btn).setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                    .build("/OnlineConsultationRouter/edtandnewdia/suggesssion/EdtSuggModelActivity")
                    .withInt("SUGG_MODEL_TYPE",0)
                    .navigation()
        })
        // Initial template load; the result comes back through bindDiaSuggList.
        mDocId?.let { p.getpatientnetinquiryorders(it) }
    }
    /**
     * Asks for confirmation first; only the positive button calls the presenter to delete the
     * template with this id.
     */
    private fun showDelSuggModelDialog(id:Long) {
        AlertDialog.Builder(mContext)
                .setTitle(StringsUtils.getString(R.string.onlineoutser_tishi))
                .setMessage(StringsUtils.getString(R.string.onlineoutser_querenyaoshanchugaimobanma))
                .setNegativeButton(StringsUtils.getString(R.string.onlineoutser_quxiao),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .setPositiveButton(StringsUtils.getString(R.string.onlineoutser_querenshanchu),
                        object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                                p.delSuggModel(id)
                            }
                        }
                ).show()

    }

    /**
     * Toggles manage mode: it flips the label, the new-template layout and isEdtModel on every
     * loaded item, then calls notifyDataSetChanged so convert reruns and shows or hides the
     * edit/delete buttons.
     */
    private fun changeEdtModelBtnOpral() {
        findViewById<TextView>(R.id.sugg_manager_txt).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if(isFinishBtn){
                    findViewById<TextView>(R.id.sugg_manager_txt).text = StringsUtils.getString(R.string.onlineoutser_guanli)
                    findViewById<LinearLayout>(R.id.mBuildNewModelLayout).visibility = View.VISIBLE
                    isFinishBtn = false
                    mDiaTreaSuggAdapter?.data?.forEach {
                        it.isEdtModel = false;
                    }
                }else{
                    findViewById<TextView>(R.id.sugg_manager_txt).text = StringsUtils.getString(R.string.onlineoutser_wancheng)
                    findViewById<LinearLayout>(R.id.mBuildNewModelLayout).visibility = View.GONE
                    isFinishBtn = true
                    mDiaTreaSuggAdapter?.data?.forEach {
                        it.isEdtModel = true;
                    }
                }
                mDiaTreaSuggAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * The submit action starts hidden; the text watcher shows it once the input has text.
     */
    private fun initActionBar() {
        getVToolRightTextView().visibility = View.GONE
        getVToolRightTextView().setTextColor(Color.WHITE)
        getVToolRightTextView().text = StringsUtils.getString(R.string.onlineoutser_tijiao)
        getVToolRightTextView().setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                subMitSuggessiton()
            }
        })
    }

    /**
     * Shows a confirmation whose message depends on servType: a literal prompt for 2, and the
     * follow-up title string otherwise.
     */
    private fun subMitSuggessiton(){
        var message: String = ""
        message = if (servType==2) "确定提交咨询小结吗？"
        else {
            StringsUtils.getString(R.string.onlineoutser_xml_fuzhenjil)
        }
        AlertDialog.Builder(mContext)
                .setTitle(StringsUtils.getString(R.string.onlineoutser_wenxintishi))
                .setMessage(message)
                .setPositiveButton(StringsUtils.getString(R.string.onlineoutser_queding),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                        // admId comes from the launching intent and is passed through unchecked to
                        // the provider.
                        val admId = intent.getStringExtra("admId")
                        val oralStr = findViewById<EditText>(R.id.input_sugg).text.toString()
                        // Trimming means whitespace-only input such as "   " counts as empty and
                        // only shows the toast.
                        val body = oralStr.trim()
                        if(body.isEmpty()){
                            ToastUtils.show(StringsUtils.getString(R.string.onlineoutser_yijianbunengweikong))
                        }else{
                            // The activity closes only from the provider's success callback; no
                            // failure callback is supplied here.
                            mSuggModelProvider?.reqSubmitSuggConsu(admId,body,object : SuggModelProvider.SubmitSuggCallBack {
                                override fun submitSuccess() {
                                    finish()
                                }
                            })
                        }
                        // Dismissal runs whether the input was empty or submitted.
                        di.dismiss();
                    }
                }).setNegativeButton(StringsUtils.getString(com.eltavel.module.onlineoutser.R.string.onlineoutser_quxiao),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
    }

    /**
     * Errors reported by the presenter are ignored here.
     */
    override fun showErr(msgErr: String?) {
    }
    /**
     * Delivered on the main thread after the edit/new template screen reports success; it resets
     * manage mode and reloads the list like resModelBuildEdt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBuildEdtModelEvent(event : ByhCommEvent.BuildEdtSuggModelOkEvent){
        initNormalState()
        mDocId?.let { p.getpatientnetinquiryorders(it) }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.aht_diatreasugg_activity
    }

    /**
     * Updates the remaining-character counter from a 1000 budget and shows the clear icon only
     * when there is text. Example: 12 characters show 988; empty input shows 1000 and hides the
     * icon.
     */
    private fun opralEdtShowNum(edtStr: Editable) {
        if (edtStr.length == 0) {
            findViewById<ImageView>(R.id.del_model_input).visibility = View.GONE
            findViewById<TextView>(R.id.hint_shownum).text = 1000.toString()
        } else {
            findViewById<ImageView>(R.id.del_model_input).visibility = View.VISIBLE
            findViewById<TextView>(com.eltavel.module.onlineoutser.R.id.hint_shownum).setText((1000 - edtStr.length).toString())
        }
    }
    private fun initEdtListener() {
        // Syncs the counter and clear icon with whatever text is already in the input before the
        // watcher starts.
        opralEdtShowNum(findViewById<EditText>(com.eltavel.module.onlineoutser.R.id.input_sugg).text)
        findViewById<EditText>(com.eltavel.module.onlineoutser.R.id.input_sugg).addTextChangedListener(
                object : TextWatcher{

                    override fun afterTextChanged(edtStr: Editable?) {
                        if (edtStr != null) {
                            opralEdtShowNum(edtStr)
                        }
                        // A null Editable falls to the else branch and shows the submit action;
                        // only a non-null empty text hides it.
                        if (edtStr != null && edtStr.length == 0) {
                            getVToolRightTextView().visibility = View.GONE

                        } else {
                            getVToolRightTextView().visibility = View.VISIBLE
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                }
        )
    }

}
