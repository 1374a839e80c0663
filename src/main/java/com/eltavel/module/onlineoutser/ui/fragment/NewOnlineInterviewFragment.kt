/*
 * Shows a patient's medical records, keeping only those with servType 3, or an empty-state
 * placeholder when there are none. createFragment puts the ids into the arguments, and goStart
 * reads the patient id back and sets up the recycler view with an adapter whose item clicks open
 * the record detail screen. Each time the fragment becomes visible, records are requested for
 * patientId, and the result comes back through bindInterHistoryList, which loads the filtered list
 * and switches between the list and the placeholder.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes
import com.eltavel.module.onlineoutser.news.detail.MedicalRecordDetailActivity
import com.eltavel.module.onlineoutser.ui.view.IInterHistoryView
import com.eltavel.module.onlineoutser.vp.present.InterHistoryListPresent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.base.rmvp.MvpFragment
import com.soldenia.common.byh.ByPlatform
import com.soldenia.common.byh.widget.SDAdaptiveTextView
import com.soldenia.common.byh.widget.SmartRecyclerView

class NewOnlineInterviewFragment : MvpFragment<IInterHistoryView, InterHistoryListPresent?>(), IInterHistoryView {


    companion object {
        /**
         * goStart reads the patient id back under "PATIENT_ID_KEY", so both places must use the
         * same key string.
         */
        public fun createFragment(pId: String, countId: String): NewOnlineInterviewFragment {
            val fragment = NewOnlineInterviewFragment()
            val bundle = Bundle()
            bundle.putString("PATIENT_ID_KEY", pId)
            bundle.putString("PATACCOUNT_ID", countId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Only goStart fills this in from the arguments, and it stays empty when that argument is
     * missing.
     */
    private var patientId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_on_off_interview
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // patientId is a non-null String, so the request is sent on every visibility, and
        // returning to the tab reloads the records.
        patientId?.let { p!!.getDoctorMedicalRecords(it) }
    }

    override fun goStart() {
        val adapter = OnlineListAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val res = adapter.data[position] as MedicalRecordRes
            // Patient name, age and sex are looked up by keyword in medicalUserFills. When the
            // list is null or the keyword is absent, calling toString on null passes the text
            // "null".
            MedicalRecordDetailActivity.start(
                _mActivity as Activity?,
                res.admId,
                res.medicalRecordId,
                res.deptName,
                res.startTime.toString(),
                res.medicalUserFills?.find { t -> t.keywords == "patientName" }?.value.toString(),
                res.medicalUserFills?.find { t -> t.keywords == "patientAge" }?.value.toString(),
                res.medicalUserFills?.find { t -> t.keywords == "patientSex" }?.value.toString()
            )
        }
        patientId = arguments?.getString("PATIENT_ID_KEY")?:""
        // Pull-to-refresh and load-more are both off, so the list changes only through
        // bindInterHistoryList.
        requireView().findViewById<SmartRecyclerView>(R.id.mSmartRecyclerView).run {
            setEnablePullAndLoadMore(false, false)
            setAdapter(adapter)
        }
    }

    override fun bindInterHistoryList(dataList: List<MedicalRecordRes>?) {
        // When hasHt() is true, the incoming data is ignored and the placeholder is always shown.
        if (ByPlatform.hasHt()) {
            requireView().findViewById<SmartRecyclerView>(R.id.mSmartRecyclerView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_record_tips).setText("暂无线上就诊病历")
            return
        }
        // Only servType 3 records reach the list. A null dataList skips loadDatas entirely, and
        // the else branch below is not reached for it.
        dataList?.let { list ->
            requireView().findViewById<SmartRecyclerView>(R.id.mSmartRecyclerView)
                .loadDatas(list.filter { t -> t.servType == 3 })
        }

        // A response with no servType 3 records hides the list and shows the "no online records" placeholder.
        if (dataList == null || dataList.none { t -> t.servType == 3 }) {
            requireView().findViewById<SmartRecyclerView>(R.id.mSmartRecyclerView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_record_tips).setText("暂无线上就诊病历")
        } else {
            // At least one servType 3 record exists, so the list is revealed again in case an
            // earlier empty result had hidden it.
            requireView().findViewById<SmartRecyclerView>(R.id.mSmartRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.GONE
        }
    }

    private class OnlineListAdapter : BaseQuickAdapter<MedicalRecordRes, BaseViewHolder>(R.layout.new_item_online_interview) {
        override fun convert(helper: BaseViewHolder?, item: MedicalRecordRes?) {
            if (item != null && helper != null) {
                helper.setText(R.id.tv_name, item.doctorName)
                helper.setText(R.id.tv_depart_name, item.deptName)
                helper.setText(R.id.tv_time, item.endTime)
                val value1 =
                        item.medicalUserFills?.firstOrNull { it.keywords == "mainSuit" }?.value?.toString() ?: ""
                // The request line is visible only when the mainSuit value is non-empty, and it is
                // gone otherwise.
                helper.setGone(R.id.tv_request, !TextUtils.isEmpty(value1))
                if (!TextUtils.isEmpty(value1)) {
                    val view: SDAdaptiveTextView = helper.getView(R.id.tv_request)
                    // The text is set on the view's message queue, after the current bind pass,
                    // rather than immediately.
                    view.post { view.setText(value1) }
                }

                // raw value: either a list of diagnoses or a JSON-like array string
                val value =
                        item.medicalUserFills?.firstOrNull { it.keywords == "primaryDiagno" }?.value
                helper.setGone(R.id.tv_result, !TextUtils.isEmpty(value?.toString()))
                if (!TextUtils.isEmpty(value?.toString())) {
                    // A list of ["A", "B"] builds "A; B; ", and cutting at the last ";" gives "A;
                    // B".
                    if (value is ArrayList<*>) {
                        val sb = StringBuilder()
                        value?.forEach {
                            sb.append("$it; ")
                        }
                        val end = sb.toString().lastIndexOf(";")
                        helper.setText(R.id.tv_result, if (end >= 0) sb.toString().substring(0, end) else sb.toString())
                    } else if (value is String) {
                        // A string such as ["A","B"] has its brackets and quotes stripped and its
                        // separators replaced, giving "A;B".
                        helper.setText(R.id.tv_result, value?.replace("[\"", "")?.replace("\",\"", ";")?.replace("\"]", ""))
                    }
                }
            }
        }
    }


}
