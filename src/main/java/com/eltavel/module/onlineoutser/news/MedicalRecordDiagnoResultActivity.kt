/*
 * Lets the user build a list of diagnoses by searching and tapping results, shows them as
 * removable tags, and returns the chosen list as JSON. Callers open it through the companion start
 * methods, which pass an earlier selection as JSON plus a type flag. goStart builds the screen,
 * seeds mTagsList from that JSON and wires search text, the IME search key and pull refresh to the
 * search calls; results come back through bindSearchList. mTagsList is shared by the tag adapter,
 * the result click handler and the save button, so every change to it is followed by
 * updateDiagnoTags. The search results list and the tag area swap places through showSearchList.
 */
package com.eltavel.module.onlineoutser.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes
import com.eltavel.module.onlineoutser.news.entity.MedicalRecordSendReqEntity
import com.eltavel.module.onlineoutser.ui.adapter.DiagnoSearchAdapter
import com.eltavel.module.onlineoutser.ui.view.SearchDiagnoListView
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.eltavel.module.onlineoutser.vp.present.SearchDiagnoResPresent
import com.eltavel.module.onlineoutser.widget.EditTextWithDel
import com.google.gson.reflect.TypeToken
import com.soldenia.common.base.rmvp.MvpActivity
import com.soldenia.common.byh.ByPlatform
import com.soldenia.common.byh.keyboard.hideKeyboard
import com.soldenia.common.byh.widget.SmartRecyclerView
import com.soldenia.common.widget.TiLinearLayout
import com.soldenia.util.common.SPUtils
import com.yhaoo.Constants
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 病历诊断结果选择
 */
class MedicalRecordDiagnoResultActivity :
    MvpActivity<SearchDiagnoListView, SearchDiagnoResPresent>(), SearchDiagnoListView {

    /**
     * Layout resource holding the search box, the results list, the tag flow and the empty notice
     * used throughout this screen.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_medical_record_diagnoresult
    }


    companion object {
        /**
         * Request code used by start and startHuiXian. The result always comes back with
         * RESULT_CODE, so callers tell the launches apart only by request code.
         */
        const val REQUEST_CODE = 111
        const val RESULT_CODE = 112
        /**
         * Used only by startBd, so its caller can tell this launch apart from the other two.
         */
        const val BD_REQUEST_CODE = 113


        /**
         * Extras key under which finishResult puts the JSON array of selected diagnoses.
         */
        const val RESULT_VALUE = "args"


        /**
         * Key for the incoming JSON of previously chosen diagnoses, read back by defaultValue.
         */
        private const val VALUE_KET = "value"
        /**
         * Key for the type flag read by mType; a non-empty value switches title and search to the
         * TCM variant when Constants.isBD() is true.
         */
        private const val VALUE_TYEP = "type"


        //每页请求数量
        private const val PAGE_SIZE = 15


        /**
         * Passes an empty type, so searches go to searchDiagnoRes and, under Constants.isBD(), the
         * title reads "西医诊断".
         */
        fun start(activity: Activity, value: String) {
            val intent = Intent(activity, MedicalRecordDiagnoResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VALUE_KET, value)
            bundle.putString(VALUE_TYEP, "")
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Passes type "1"; with Constants.isBD() this selects searchTcmName and the title "中医诊断".
         */
        fun startBd(activity: Activity, value: String) {
            val intent = Intent(activity, MedicalRecordDiagnoResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VALUE_KET, value)
            bundle.putString(VALUE_TYEP, "1")
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, BD_REQUEST_CODE)
        }


        /**
         * 带 admid 打开，用于会诊申请
         */
        fun startHuiXian(activity: Activity, value: String, admid: String) {
            // Puts no type key, so mType falls back to empty. The admid extra is what goStart
            // checks before requesting getIsPresition.
            val intent = Intent(activity, MedicalRecordDiagnoResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VALUE_KET, value)
            bundle.putString("admid", admid)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }


    }


    /**
     * Missing extras or key fall back to an empty string rather than null, so getDiagnosis always
     * has a String to parse.
     */
    private val defaultValue by lazy { intent?.extras?.getString(VALUE_KET) ?: "" }
    private val mType by lazy { intent?.extras?.getString(VALUE_TYEP) ?: "" } //非空时为中医诊断


    /**
     * Only reached from the save button, and only after it has checked that the selection is
     * non-empty.
     */
    private fun finishResult(args: String) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString(RESULT_VALUE, args)
        intent.putExtras(bundle)
        setResult(RESULT_CODE, intent)
        finish()
    }


    /**
     * The TypeToken keeps the generic List element type for Gson. A null parse result becomes an
     * empty list. Each call parses new objects, so changing them does not affect earlier results.
     */
    private fun getDiagnosis(): List<SearchDiagnoRes.ContentBean> {
        val type = object : TypeToken<List<SearchDiagnoRes.ContentBean>>() {}.type
        return com.blankj.utilcode.util.GsonUtils.fromJson(defaultValue, type) ?: emptyList()
    }

    /**
     * The refresh or load-more indicator is stopped first, so it ends even when searchData is
     * null. Non-empty content shows the list. Empty content hides it only when index is 1, meaning
     * the first page found nothing; an empty later page leaves the current results in place.
     */
    override fun bindSearchList(searchData: SearchDiagnoRes?) {
        findViewById<SmartRecyclerView>(R.id.diagnoResultList).finishRefAndLoadMore()
        searchData?.let {
            if (it.content != null && it.content.isNotEmpty()) {
                showSearchList(true)
                findViewById<SmartRecyclerView>(R.id.diagnoResultList).loadDatas(it.content)
            } else {
                if (findViewById<SmartRecyclerView>(R.id.diagnoResultList).index == 1) {
                    showSearchList(false)
                }
            }
        }


    }

    private var isPresion = false
    /**
     * Only "1" acts: the selection is rebuilt from the launch JSON, and entries whose code is
     * "fromServer" lose their cancel icon, so DiagnoTagsAdapter gives them no remove tap. Any
     * other value leaves the tags as they are.
     */
    override fun isPresionView(show: String) {
        if (show == "1") {
            var list = arrayListOf<SearchDiagnoRes.ContentBean>()
            list.addAll(getDiagnosis())
            list.forEach {
                if (it.code == "fromServer") {
                    it.isShowX = false
                }
            }

            mTagsList.clear()
            mTagsList.addAll(list)
            if (mTagsList.isNotEmpty()) {
                updateDiagnoTags()
            }

        }
    }


    /**
     * DiagnoTagsAdapter is built on this same list instance. It has to be changed in place, never
     * replaced, for notifyDataChanged to show the changes.
     */
    private val mTagsList: ArrayList<SearchDiagnoRes.ContentBean> = ArrayList()

    /**
     * initDiagnoTags must run before the first updateDiagnoTags, because that method calls
     * notifyDataChanged on the adapter that initDiagnoTags installs.
     */
    override fun goStart() {
        initRightAtionBtn()
        val mTitle = findViewById<TiLinearLayout>(R.id.mTiLinearLayout)
        if (Constants.isBD()) {
            if (mType.isEmpty()) {
                mTitle.titleText.text = "西医诊断"
            } else {
                mTitle.titleText.text = "中医诊断"
            }
        }
        findViewById<EditTextWithDel>(R.id.searchView).setRightDelImg(
            ContextCompat.getDrawable(this, R.drawable.ic_delete_searchwords)
        )
        val diaSearchAdapter = DiagnoSearchAdapter()
        findViewById<SmartRecyclerView>(R.id.diagnoResultList).setAdapter(diaSearchAdapter)
        // A tap hides the results and adds the item unless a tag with the same name already
        // exists. Duplicates are matched by name, not code. Clearing the search box afterwards
        // fires afterTextChanged with an empty text, which keeps the results hidden.
        diaSearchAdapter.setOnItemClickListener { _, _, i ->
            showSearchList(false)
            val temp = diaSearchAdapter.data[i]
            // Inside run, this is the matching tag, or null when none exists.
            mTagsList.find { it.name == temp.name }.run {
                if (this == null) {
                    mTagsList.add(temp)
                    updateDiagnoTags()
                } else {
                    ToastUtils.showShortByRes(R.string.online_please_nomultipeadd)
                }
            }
            findViewById<EditTextWithDel>(R.id.searchView).text?.clear()
        }
        initDiagnoTags()
        initSearchViewListener()
        initSearchListListener()
        mTagsList.addAll(getDiagnosis())
        if (mTagsList.isNotEmpty()) {
            updateDiagnoTags()
        }
        // The server check needs both a passing platform condition and an admid extra; its answer
        // arrives later through isPresionView.
        if (ByPlatform.hasNde() || Constants.isBJHt()) {
            if (intent.getStringExtra("admid") != null) {
                val entity = MedicalRecordSendReqEntity(intent.getStringExtra("admid"))
                p.getIsPresition(entity)
            }
        }
    }


    /**
     * 初始化标签
     */
    private fun initDiagnoTags() {
        // The position comes from getView at render time. updateDiagnoTags re-renders right after
        // the removal, so positions stay in step with mTagsList.
        val tagAdapter = DiagnoTagsAdapter(mTagsList)
        tagAdapter.onCancelTagListener = object : DiagnoTagsAdapter.OnCancelTagListener {
            override fun onCancelTag(position: Int) {
                mTagsList.removeAt(position)
                updateDiagnoTags()
            }
        }
        findViewById<TagFlowLayout>(R.id.diagno_result_labels).adapter = tagAdapter
    }


    /**
     * Shows the empty notice when mTagsList is empty and the tag flow otherwise, then redraws the
     * tags from the shared list.
     */
    private fun updateDiagnoTags() {
        showSearchList(false)
        if (mTagsList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.empty_diagno_notice).visibility = View.GONE
            findViewById<TagFlowLayout>(R.id.diagno_result_labels).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.empty_diagno_notice).visibility = View.VISIBLE
            findViewById<TagFlowLayout>(R.id.diagno_result_labels).visibility = View.GONE
        }
        findViewById<TagFlowLayout>(R.id.diagno_result_labels).adapter.notifyDataChanged()

    }

    /**
     * The tag area and the results list are never visible together; true shows the results, false
     * shows the tags.
     */
    private fun showSearchList(isShow: Boolean) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.diagno_result_tags_layout).visibility = View.GONE
            findViewById<SmartRecyclerView>(R.id.diagnoResultList).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.diagno_result_tags_layout).visibility = View.VISIBLE
            findViewById<SmartRecyclerView>(R.id.diagnoResultList).visibility = View.GONE
        }
    }

    /**
     * Refresh and load more choose between the two searches by the same rule as typing: the TCM
     * search only when Constants.isBD() is true and mType is non-empty.
     */
    private fun initSearchListListener() {
        findViewById<SmartRecyclerView>(R.id.diagnoResultList).setOnPullRefreshListener(object :
            SmartRecyclerView.OnPullRefreshListener{
            override fun onRefresh(index: Int) {
                val s = findViewById<EditTextWithDel>(R.id.searchView).text.toString()
                if (Constants.isBD() && !TextUtils.isEmpty(mType)) {
                    p.searchTcmName(s, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, PAGE_SIZE)
                } else {
                    p.searchDiagnoRes(s, index, PAGE_SIZE)
                }
            }

            override fun onLoadMore(index: Int) {
                val s = findViewById<EditTextWithDel>(R.id.searchView).text.toString()
                if (Constants.isBD() && !TextUtils.isEmpty(mType)) {
                    p.searchTcmName(s, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, PAGE_SIZE)
                } else {
                    p.searchDiagnoRes(s, index, PAGE_SIZE)
                }
            }

        })
    }

    /**
     * 初始化右侧按钮
     */
    private fun initRightAtionBtn() {
        // Turns the toolbar's right text view into the save button.
        vToolRightTextView.visibility = View.VISIBLE
        vToolRightTextView.setTextColor(
            ContextCompat.getColor(getMContext(), R.color.white)
        )
        vToolRightTextView.text = getString(R.string.onlineoutser_xml_baocun)
        vToolRightTextView.setOnClickListener {
            // Names are joined with ";", so tags "A" and "B" are stored as "A;B" under
            // "DIAGNORESULE_KEY", while the caller receives all fields as JSON. An empty selection
            // shows a toast and keeps the screen open.
            val sb = StringBuilder()
            if (mTagsList.isNotEmpty()) {
                sb.append(mTagsList.map { it.name }.joinToString(";"))
            }
            if (sb.isNotEmpty()) {
                SPUtils.setSharedStringData(
                    getMContext(),
                    "DIAGNORESULE_KEY",
                    sb.toString()
                )

                val json = com.blankj.utilcode.util.GsonUtils.toJson(mTagsList)
                finishResult(json)

            } else {
                ToastUtils.showShortByRes(R.string.online_newdiagnoresule_nonull)
            }

        }
    }


    /**
     * Every edit restarts paging at index 1 and searches the trimmed text, e.g. "  flu " searches
     * "flu". Whitespace-only input trims to empty, which hides the results.
     */
    private fun initSearchViewListener() {
        findViewById<EditTextWithDel>(R.id.searchView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val v = it.toString().trim()
                    if (v.isBlank()) {
                        if (v == "") {
                            showSearchList(false)
                        }
                    } else {
                        findViewById<SmartRecyclerView>(R.id.diagnoResultList).index = 1
                        if (Constants.isBD() && !TextUtils.isEmpty(mType)) {
                            p.searchTcmName(v, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, PAGE_SIZE)
                        } else {
                            p.searchDiagnoRes(v, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, PAGE_SIZE)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The keyboard search key repeats the text watcher's search, with a literal page size of
        // 15 equal to PAGE_SIZE, then hides the keyboard. Every action returns true and is
        // consumed.
        findViewById<EditTextWithDel>(R.id.searchView).setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val s = findViewById<EditTextWithDel>(R.id.searchView).text.toString().trim()
                    if (s.isBlank()) {
                        if (s == "") {
                            showSearchList(false)
                        }
                    } else {
                        findViewById<SmartRecyclerView>(R.id.diagnoResultList).index = 1
                        if (Constants.isBD() && !TextUtils.isEmpty(mType)) {
                            p.searchTcmName(s, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, 15)
                        } else {
                            p.searchDiagnoRes(s, findViewById<SmartRecyclerView>(R.id.diagnoResultList).index, 15)
                        }
                    }
                    findViewById<EditTextWithDel>(R.id.searchView).hideKeyboard()
                    true
                }
                else -> true
            }
        }
    }


    /**
     * Inflates a new tag view for each item on each redraw, so click listeners never carry over
     * between items.
     */
    private class DiagnoTagsAdapter(tagList: List<SearchDiagnoRes.ContentBean>) :
        TagAdapter<SearchDiagnoRes.ContentBean>(tagList) {
        override fun getView(
            parent: FlowLayout?,
            position: Int,
            t: SearchDiagnoRes.ContentBean?
        ): View {
            val layoutInflater = LayoutInflater.from(Utils.getApp())
            val contentBean =
                layoutInflater.inflate(R.layout.diagno_select_tag_1, parent, false)
            t?.let {
                if (it.isShowX) {

                    val drawable = parent?.context?.getDrawable(R.drawable.ic_cancle_diagnotags)
                    // Fixed icon size in pixels: 17 × 2.0 rounds to 34, used for both width and
                    // height.
                    val size = Math.round(17 * 2.0f)
                    drawable?.setBounds(0, 0, size, size)
                    val imageSpan = ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE)
                    // Two spaces are appended so the icon can replace the last one. For name "AB",
                    // the text "AB  " has length 4 and the span covers index 3 to 4. For an empty
                    // name, the text "  " gets the span from 1 to 2.
                    val spanString = SpannableString(it.name + "  ")
                    spanString.setSpan(
                        imageSpan, if (spanString.length - 1 <= 0) 1 else spanString.length - 1,
                        if (spanString.length > 1) spanString.length else 1, 2 * 17
                    )
                    contentBean.findViewById<TextView>(R.id.diagno_label_name).text = spanString
                    // The whole label, not just the icon, triggers removal at this tag's position.
                    contentBean.findViewById<TextView>(R.id.diagno_label_name).setOnClickListener {
                        onCancelTagListener?.onCancelTag(position)
                    }
                } else {
                    // Tags without the icon show the plain name and take no remove tap.
                    contentBean.findViewById<TextView>(R.id.diagno_label_name).text = it.name
                    contentBean.findViewById<TextView>(R.id.diagno_label_name)
                        .setOnClickListener(null)
                }
            }
            return contentBean
        }

        /**
         * Set by initDiagnoTags; while it is null, tapping a removable tag does nothing.
         */
        var onCancelTagListener: OnCancelTagListener? = null


        interface OnCancelTagListener {
            fun onCancelTag(position: Int)
        }


    }


}
