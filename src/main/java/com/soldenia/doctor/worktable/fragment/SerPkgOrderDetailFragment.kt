/*
 * Shows one service package order. createFragment stores the order id in the arguments, and
 * goStart reads it back and requests the order through PkgSerModule. Once the response arrives,
 * five order fields are written into TextViews.
 */
package com.soldenia.doctor.worktable.fragment

import android.os.Bundle
import android.widget.TextView
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.rx.ProgressObserver
import com.soldenia.common.util.StringsUtils
import com.soldenia.doctor.worktable.R
import com.soldenia.doctor.worktable.entity.res.SerPkgListResEntity
import com.soldenia.doctor.worktable.module.impl.PkgSerModule

/**
 * 服务包订单详情：按订单 id 取订单并显示
 */
class SerPkgOrderDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.serpkg_order_detail_layout

    override fun goStart() {
        getVToolTitleTextView().text = StringsUtils.getString(R.string.worktab_fuwubaoxiangqing)
        // Without an id the fragment shows only its title and makes no request.
        val id = arguments?.getString("id") ?: return
        PkgSerModule().getServicepkgOrderDetail(id)
            .subscribe(object : ProgressObserver<ResponseBody<SerPkgListResEntity>>(this) {
                override fun onReqNext(t: ResponseBody<SerPkgListResEntity>?) {
                    // A response with no data leaves the views as they are.
                    val order = t?.data ?: return
                    text(R.id.serpkg_detail_name, order.packageName)
                    text(R.id.serpkg_detail_patient, order.patientName)
                    text(R.id.serpkg_detail_status, order.statusName)
                    text(R.id.serpkg_detail_price, order.price)
                    text(R.id.serpkg_detail_time, order.createTime)
                }
            })
    }

    private fun text(id: Int, value: String?) {
        // Looks the view up on every call, so each id must exist in serpkg_order_detail_layout or
        // setting the text fails.
        rootView.findViewById<TextView>(id).text = value
    }

    companion object {
        fun createFragment(id: String?): SerPkgOrderDetailFragment {
            val fragment = SerPkgOrderDetailFragment()
            fragment.arguments = Bundle().apply { putString("id", id) }
            return fragment
        }
    }
}
