/*
 * Lists a patient's inpatient records and opens a record's detail when it is tapped. goStart reads
 * the patient ids from the arguments, sets the item click handler and the adapter on
 * mSmartRecyclerView, then asks the presenter for records by patient id. The presenter replies
 * through bindInterHistoryList, which hands the list to the view.
 */
package com.eltavel.module.onlineoutser.ui.oldhx.fragment

import android.os.Bundle
import android.text.TextUtils
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes
import com.eltavel.module.onlineoutser.ui.view.IInterHistoryView
import com.eltavel.module.onlineoutser.vp.present.InterHistoryListPresent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.base.rmvp.MvpFragment
import com.soldenia.common.util.StringUtil
import kotlinx.android.synthetic.main.aby_interohostory_activity.*

class InterHistoryFragment : MvpFragment<IInterHistoryView,InterHistoryListPresent>(),IInterHistoryView {
    companion object {
        fun createFragment():InterHistoryFragment{
             return InterHistoryFragment()
        }
    }
    override fun getLayoutId(): Int = R.layout.aby_interohostory_activity

    private val mInterHistoryAdapter = InterHistoryListAdapter()
    // Back finishes the whole host activity.
    override fun clickLeftBack() {
        activity?.finish()

    }
    override fun goStart() {
        //住院记录详情数据保留上一页的数据,用于进入病历详情
        var patId= arguments?.getString("PATIENT_ID_KEY")
        var admId= arguments?.getString("ADMISSTION_ID_KEY")
        var patAccountId = arguments?.getString("PATACCOUNT_ID")
        mInterHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            var itemData = mInterHistoryAdapter.data[position]
            itemData.patientId = patId
            itemData.patAccountId = patAccountId
            var bundle = Bundle()
            bundle.putSerializable("INTERDETAIL_DATA_KEY", itemData)
            val fragment = InterDetailFragment.createFragment()
            fragment.arguments = bundle
            this@InterHistoryFragment.start(fragment)
        }

        // Pull-to-refresh and load-more are both off, so the list is loaded only once.
        mSmartRecyclerView.setEnablePullAndLoadMore(false, false)
        mSmartRecyclerView.setAdapter(mInterHistoryAdapter)
        // Without a patient id no request is sent and the list stays empty.
        if (patId != null) {
            p.getDoctorMedicalRecords(patId)
        }

    }

    override fun bindInterHistoryList(dataList: List<MedicalRecordRes>) {
        mSmartRecyclerView.loadDatas(dataList)
    }

    // Binds one record row; the opinion row is shown only when the opinion is non-empty.
    private class InterHistoryListAdapter : BaseQuickAdapter<MedicalRecordRes, BaseViewHolder>(R.layout.aby_interhistory_list_item) {
        override fun convert(helper: BaseViewHolder?, item: MedicalRecordRes?) {
            if (null == item || null == helper) return
            helper.setText(R.id.doc_name, item.doctorName)
            helper.setText(R.id.dept_name, item.deptName)
            helper.setText(R.id.inter_time, item.endTime)
            helper.setText(R.id.hosp_name, item.hospitalName)
            val consuSugg = item.medicalOpinion

            if (!TextUtils.isEmpty(consuSugg)) {
                helper.setGone(R.id.consu_sugg_layout, true)
                // The opinion is passed through StringUtil.changeSubText with 15 before it is
                // displayed.
                var freeSuggStr = StringUtil.changeSubText(consuSugg, 15)
                helper.setText(R.id.dia_suggestion, freeSuggStr)
            } else {
                helper.setGone(R.id.consu_sugg_layout, false)
            }
        }

    }
}
