/*
 * Shows the prescriptions of one admission in a vertical list, with an empty-state view instead
 * when nothing comes back. goStart wires the RecyclerView to the adapter first. It then requests
 * the prescriptions using the admission and order ids taken from the fragment arguments. Both the
 * success path and the error path end in showEmpty, which decides which of the two views is
 * visible.
 */
package com.eltavel.module.onlineoutser.ui.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.ContentBean
import com.eltavel.module.onlineoutser.ui.adapter.HistoryPrescriptionAdapter
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 处方记录：一次就诊开的处方（参数 ADMISSTION_ID_KEY、ORDER_ID_KEY），点击进入处方详情
 */
class PresRecordFragment : BaseFragment() {

    companion object {
        fun createFragment(): PresRecordFragment = PresRecordFragment()
    }

    /**
     * Backing list handed to the adapter once, when the lazy adapter is first created.
     */
    private val data = ArrayList<ContentBean>()
    private val adapter by lazy { HistoryPrescriptionAdapter(data) }

    override fun getLayoutId(): Int = R.layout.fragment_history_prescription_list

    override fun goStart() {
        findViewById<RecyclerView>(R.id.recycler_list).run {
            layoutManager = LinearLayoutManager(context)
            // The label points at the fragment's adapter property, because inside run the name
            // adapter refers to the RecyclerView's own property.
            adapter = this@PresRecordFragment.adapter
        }
        // Without arguments, both ids are sent as null rather than the request being skipped.
        DocpatManagerImplModel().admissionPrescriptions(arguments?.getString("ADMISSTION_ID_KEY"), arguments?.getString("ORDER_ID_KEY"))
            .subscribe(object : ProgressObserverOV<ResponseBody<List<ContentBean>>>() {
                override fun attachContext(): Context? = context
                override fun next(t: ResponseBody<List<ContentBean>>) {
                    // A null data field becomes an empty list, and the result is copied into a
                    // fresh ArrayList before it replaces the adapter contents.
                    adapter.setNewData(ArrayList(t.data ?: emptyList()))
                    // Reads the adapter's list after the replacement, so an empty response shows
                    // no_data.
                    showEmpty(adapter.data.isEmpty())
                }

                // A failed request looks the same as an empty result: the list is hidden and
                // no_data is shown.
                override fun reqErr(code: Int, msg: String?) {
                    showEmpty(true)
                }
            })
    }

    /**
     * The list and no_data always take opposite visibilities, GONE or VISIBLE.
     */
    private fun showEmpty(empty: Boolean) {
        findViewById<View>(R.id.recycler_list).visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<View>(R.id.no_data).visibility = if (empty) View.VISIBLE else View.GONE
    }
}
