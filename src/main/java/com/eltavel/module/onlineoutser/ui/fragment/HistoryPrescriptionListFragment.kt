/*
 * Loads one patient's prescription history in onLazyInitView and shows either the rows or an empty
 * state. goStart attaches the adapter to the list. The request is built from the PATIENT_ID_KEY
 * and PAT_ID arguments. On success the rows are replaced, and on error the empty view is shown.
 * showEmpty switches between the list and no_data.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.ContentBean
import com.eltavel.module.onlineoutser.data.HistoryPrescriptionList
import com.eltavel.module.onlineoutser.data.HistoryPrescriptionReq
import com.eltavel.module.onlineoutser.ui.adapter.HistoryPrescriptionAdapter
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 历史处方：患者的处方列表（参数 PATIENT_ID_KEY、PAT_ID），点击进入处方详情
 */
class HistoryPrescriptionListFragment : BaseFragment() {

    private val model by lazy { DocpatManagerImplModel() }
    private val data = ArrayList<ContentBean>()
    private val adapter by lazy { HistoryPrescriptionAdapter(data) }

    override fun getLayoutId(): Int = R.layout.fragment_history_prescription_list

    override fun goStart() {
        findViewById<RecyclerView>(R.id.recycler_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HistoryPrescriptionListFragment.adapter
        }
    }

    override fun onLazyInitView(savedInstanceState: android.os.Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Requests page 1 with 50 rows, and missing arguments are sent as null; no later page is
        // fetched.
        val req = HistoryPrescriptionReq(arguments?.getString("PATIENT_ID_KEY"), arguments?.getString("PAT_ID"), 1, 50)
        model.historyPrescriptions(req).subscribe(object : ProgressObserverOV<ResponseBody<HistoryPrescriptionList>>() {
            override fun attachContext(): Context = _mActivity
            override fun next(t: ResponseBody<HistoryPrescriptionList>) {
                adapter.setNewData(ArrayList(t.data?.content ?: emptyList()))
                // An empty or missing content list shows no_data instead of the list.
                showEmpty(adapter.data.isEmpty())
            }

            override fun reqErr(code: Int, msg: String?) {
                // On a request error the list is hidden and the empty view is shown; earlier rows
                // stay in the adapter but are not visible.
                showEmpty(true)
            }
        })
    }

    private fun showEmpty(empty: Boolean) {
        // After each call exactly one of recycler_list and no_data is visible.
        findViewById<View>(R.id.recycler_list).visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<View>(R.id.no_data).visibility = if (empty) View.VISIBLE else View.GONE
    }
}
