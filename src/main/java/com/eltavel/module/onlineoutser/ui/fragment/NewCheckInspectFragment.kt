/*
 * Loads and lists a patient's test or examination reports, and opens a report when its row is
 * tapped. goStart copies the bundle arguments into fields, and onSupportVisible, getData and
 * showData then read those fields. When the fragment becomes visible, it looks up the patient's
 * card number and card id. The platform flags (hasNde or hasYc) then pick which identifier must be
 * present and which report endpoint getData calls. showData binds the result to a new adapter, and
 * every failure or empty result switches the screen to the no_data layout.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.CheckInspectListData
import com.eltavel.module.onlineoutser.data.CheckInspectParam
import com.eltavel.module.onlineoutser.data.NDECheckInspectParam
import com.eltavel.module.onlineoutser.data.PParam
import com.eltavel.module.onlineoutser.data.PatientCardNO
import com.eltavel.module.onlineoutser.data.res.ReportResDto
import com.eltavel.module.onlineoutser.ui.activity.ReportsActivity
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.ByPlatform
import com.soldenia.common.byh.util.child.DateUtils
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 检验检查
 */
class NewCheckInspectFragment : BaseFragment() {
    /**
     * Selects the report kind: on the NDE path 1 calls reqNdeInspectReportList and 2 calls
     * reqNdeCheckReportList, and it also picks the row icon and the "1"/"2" type sent to
     * ReportsActivity. Any other value makes the NDE path request nothing.
     */
    private var caseType: Int = 1
    /**
     * Starts from the PAT_ID argument, but the card lookup in onSupportVisible overwrites it
     * before any report request.
     */
    private var cardNo: String? = ""
    private var cardId: String? = ""
    private var fromType: Int? = 0
    private val viewmodel: DocpatManagerImplModel by lazy { DocpatManagerImplModel() };
    override fun getLayoutId(): Int = R.layout.by_fragment_new_offline_history_check
    /**
     * The only input to the card lookup, sent wrapped in PParam.
     */
    private var patientId = ""
    override fun goStart() {
        // The !! throws if the fragment has no arguments bundle; a missing "type" key yields 0,
        // which matches no caseType branch.
        caseType = arguments!!.getInt("type")
        cardNo = arguments?.getString("PAT_ID") ?: ""
        cardId = arguments?.getString("CardId") ?: ""
        patientId = arguments?.getString("PATIENT_ID_KEY") ?: ""
        fromType = arguments?.getInt("fromType", 0)
    }


    /**
     * Runs on every visibility change, so each return to this fragment repeats the card lookup and
     * the report request.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // On the HT platform nothing is requested and the empty state is shown directly.
        if (ByPlatform.hasHt()) {
            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
        } else {
            viewmodel.getPatientCardNo(PParam("${patientId}")).subscribe(object : ProgressObserverOV<ResponseBody<PatientCardNO>>(){
                override fun attachContext(): Context = _mActivity
                // A failed card lookup shows the empty state rather than a stale list.
                override fun reqErr(code: Int, errCode: String?) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                }

                // If neither hasNde nor hasYc is true, the card fields are still updated but
                // visibility is left unchanged and nothing is loaded.
                override fun next(t: ResponseBody<PatientCardNO>) {
                    cardNo = t.data.cardNo
                    cardId = t.data.cardId
                    if (ByPlatform.hasNde()) {
                        // NDE requests are keyed by cardId, so only cardId is checked here.
                        if (cardId.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.GONE
                            getData()
                        }
                    } else if (ByPlatform.hasYc()) {
                        // YC requests are keyed by cardNo, which the !! in getData depends on.
                        if (cardNo.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.GONE
                            getData()
                        }
                    }
                }

            })
        }
    }

    /**
     * Chooses the endpoint by platform and then by caseType; a successful result goes to showData
     * and an empty one to the no_data layout.
     */
    private fun getData() {
        if (ByPlatform.hasYc()) {
            viewmodel.reqYcCheckReportList(CheckInspectParam(cardNo!!, caseType)).subscribe(object : ProgressObserverOV<ResponseBody<CheckInspectListData>>(){
                override fun attachContext(): Context = _mActivity
                override fun next(t: ResponseBody<CheckInspectListData>) {
                    if (t.data == null || t.data.reportList.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                    } else {
                        //按时间最新返回排序
                        val list = t.data.reportList.sortedByDescending { it.reportDate }
                        // Only the YC path sorts by reportDate, newest first; NDE lists are shown
                        // in the order received.
                        showData(list)
                    }
                }

                // Errors are ignored, so the list stays visible as set before the call but has no
                // adapter data.
                override fun reqErr(code: Int, errCode: String?) {}
            })
        } else if (ByPlatform.hasNde()) {
            if (caseType == 1) {
                // Asks for reports between DateUtils.getDateBeforeNow(-6) and
                // DateUtils.getDateNow(), keyed by cardId.
                viewmodel.reqNdeInspectReportList(
                    NDECheckInspectParam(
                        cardId,
                        DateUtils.getDateBeforeNow(-6),
                        DateUtils.getDateNow()
                    )
                ).subscribe(object : ProgressObserverOV<ResponseBody<CheckInspectListData>>(){
                    override fun attachContext(): Context = _mActivity
                    override fun next(t: ResponseBody<CheckInspectListData>) {
                        if (t.data == null || t.data.reportList.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                        } else {
                            showData(t.data.reportList)
                        }
                    }

                    override fun reqErr(code: Int, errCode: String?) {}
                })
            } else if (caseType == 2) {
                // Same request shape as the inspection branch, sent to the check-report endpoint
                // for caseType 2.
                viewmodel.reqNdeCheckReportList(
                    NDECheckInspectParam(
                        cardId,
                        DateUtils.getDateBeforeNow(-6),
                        DateUtils.getDateNow()
                    )
                ).subscribe(object : ProgressObserverOV<ResponseBody<CheckInspectListData>>(){
                    override fun attachContext(): Context = _mActivity
                    override fun next(t: ResponseBody<CheckInspectListData>) {
                        if (t.data == null || t.data.reportList.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
                        } else {
                            showData(t.data.reportList)
                        }
                    }

                    override fun reqErr(code: Int, errCode: String?) {}
                })
            }
        }
    }

    /**
     * Each call installs a new layout manager and a new adapter, replacing whatever the
     * RecyclerView showed before.
     */
    private fun showData(listData: List<ReportResDto>) {
        requireView().findViewById<RecyclerView>(R.id.recycler_list).layoutManager = LinearLayoutManager(activity)
                .apply { orientation = LinearLayoutManager.VERTICAL }
        requireView().findViewById<RecyclerView>(R.id.recycler_list).adapter =
            CheckListAdapter(caseType).apply {
                // The two branches differ only in the type string "1" or "2" passed to
                // ReportsActivity.
                if (this.caseType == 1) {
                    setNewData(listData)
                    setOnItemClickListener { adapter, view, position ->
                        if (cardNo.isNullOrEmpty()) {
                            showShortToast("就诊卡号为空")
                        } else {
                            // position indexes the same listData given to setNewData, so the
                            // tapped row maps to its report.
                            ReportsActivity.startReportsActivity(context!!, "1", listData[position], cardNo, cardId)
                        }
                    }
                } else {
                    setNewData(listData)
                    setOnItemClickListener { adapter, view, position ->
                        if (cardNo.isNullOrEmpty()) {
                            showShortToast("就诊卡号为空")
                        } else {
                            ReportsActivity.startReportsActivity(context!!, "2", listData[position], cardNo, cardId)
                        }
                    }
                }
            }
        // Both getData paths pass only non-empty lists, so this check matters only to another
        // caller handing in an empty list.
        if (caseType == 1) {
            if (listData.isEmpty()){
                requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
            }
        }
        if (caseType == 2) {
            if (listData.isEmpty()){
                requireView().findViewById<RecyclerView>(R.id.recycler_list).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
            }
        }

    }
    /**
     * Keeps caseType itself so each row's icon matches the report kind.
     */
    private class CheckListAdapter(val caseType: Int) : BaseQuickAdapter<ReportResDto, BaseViewHolder>(R.layout.by_item_offline_history_check) {
        override fun convert(helper: BaseViewHolder, item: ReportResDto) {
            // Shows the report name and date as text; caseType 1 uses the test icon and any other
            // value the check icon.
            helper.setText(R.id.test_name, item.reportName)
                .setText(R.id.test_time, item.reportDate)
                .setImageResource(R.id.iv, if (caseType == 1) R.drawable.ic_offline_test else R.drawable.ic_offline_check)
        }
    }
}
