/*
 * Lists a doctor's service-package orders in current or history mode, chosen by the constructor
 * argument. goStart sets up the toolbar and filter views, then builds a SmartRefreshHelper whose
 * callback calls postList with that mode's default status codes. Picker choices map to status-code
 * lists for postList, and every response or error is handed back to the helper.
 */
package com.soldenia.doctor.worktable.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.rx.ProgressObserver
import com.soldenia.common.util.SmartRefreshHelper
import com.soldenia.common.util.StringsUtils
import com.soldenia.doctor.worktable.R
import com.soldenia.doctor.worktable.adapter.SerPkgOrderAdapter
import com.soldenia.doctor.worktable.entity.res.SerPkgListResEntity
import com.soldenia.doctor.worktable.extend.showPicker
import com.soldenia.doctor.worktable.module.impl.PkgSerModule
import kotlinx.android.synthetic.main.serpkg_order_list_layout.*

class SerPkgOrderListFragment(mOrderType: Int = NORNAL_ORDER_TYPE) : BaseFragment(), View.OnClickListener {

    //套餐订单正常订单
    var mOrderType = 0

    //是否是历史订单列表 默认不是的
    private var isHistory = false

    // Nullable because it is only built in goStart; postList and onLazyInitView reach it through
    // ?.
    var helper: SmartRefreshHelper<SerPkgListResEntity>? = null
    var pkgSerModule = PkgSerModule()
    // The same adapter instance feeds both the RecyclerView and the helper, and item taps read its
    // data.
    private val mSerPkgOrderAdapter = SerPkgOrderAdapter()

    init {
        // The constructor parameter shadows the property, so this. is needed. Any value other than
        // the two constants leaves the toolbar title unset and isHistory false.
        this.mOrderType = mOrderType
    }

    override fun clickLeftBack() {
        activity?.finish()
    }

    override fun goStart() {
        when (mOrderType) {
            NORNAL_ORDER_TYPE -> {

                getVToolTitleTextView().text = StringsUtils.getString(R.string.worktab_fuwubaodingdan)

                getVRightTextView().visibility = View.VISIBLE
                getVRightTextView().text = StringsUtils.getString(R.string.worktab_lishidingdan)
                getVRightTextView().setOnClickListener {
                    // Pushes a new history-mode instance, createFragment(1), rather than switching
                    // this one.
                    start(createFragment(HISTORY_ORDER_TYPE))
                }
            }
            HISTORY_ORDER_TYPE -> {
                // Set before the helper is built below, so both its load callback and onClick see
                // history mode.
                isHistory = true
                getVToolTitleTextView().text = StringsUtils.getString(R.string.worktab_lishidingdan)
            }
        }

        mSelPkgView.setOnClickListener(this)
        mSelArrowView.setOnClickListener(this)

        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mSerPkgOrderAdapter
        mSerPkgOrderAdapter.setOnItemClickListener { adapter, view, position ->
            start(SerPkgOrderDetailFragment.createFragment(mSerPkgOrderAdapter.data[position].id))
        }

        // Refresh only, no load-more, page size 5. The lambda passed to init requests all seven
        // history statuses in history mode and null otherwise.
        helper = SmartRefreshHelper.with(smartLayout, mSerPkgOrderAdapter).setLoadMoreEnable(false)
            .setRefreshEnable(true).setPerPageCount(5).init {
                 if (!isHistory) {
                     postList(null)
                }else{
                    postList(listOf(6, 3, 4, 111, 121, 11, 12))
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.serpkg_order_list_layout
    }


    // The label and its arrow open the same picker. Both the options and their status codes depend
    // on isHistory.
    override fun onClick(v: View?) {

        // 普通订单
        if (!isHistory) {

            when (v?.id) {
                R.id.mSelArrowView, R.id.mSelPkgView -> {

                    showPicker(
                        listOf(
                            StringsUtils.getString(R.string.worktab_quanbu),
                            StringsUtils.getString(R.string.worktab_daishenhe),
                            StringsUtils.getString(R.string.worktab_jinxingzhong),
                            StringsUtils.getString(R.string.worktab_yiguoqi)
                        ), mContext
                    ) { index, name ->
                        if (index == 0) {
                            // The first option sends null, the same request as the initial
                            // non-history load.
                            postList(null)
                        }
                        if (index == 1) {// 待审核
                            postList(listOf(2))
                        }
                        if (index == 2) {// 进行中
                            postList(listOf(5))
                        }
                        if (index == 3) {// 已过期
                            postList(listOf(10))
                        }
                        if (index == 4) {
                            postList(listOf(140, 141))
                        }
                        // The label takes the chosen name once the request has started, whatever
                        // the index.
                        mSelPkgView.text = name
                    }

                }
            }

        } else {

            when (v?.id) {
                R.id.mSelArrowView, R.id.mSelPkgView -> {

                    showPicker(
                        listOf(
                            StringsUtils.getString(R.string.worktab_quanbu),
                            StringsUtils.getString(R.string.worktab_yiwancheng),
                            StringsUtils.getString(R.string.worktab_yituikuan)
                        ), mContext
                    ) { index, name ->

                        if (index == 0) {// 全部
                            // These are the same seven codes as the initial history load. The next
                            // two options split them into 6 alone and the other six.
                            postList(listOf(6,3,4,111,121,11, 12))
                        }

                        if (index == 1) {// 已完成
                            postList(listOf(6))
                        }

                        if (index == 2) {// 已退款
                            postList(listOf(3,4,111,121,11, 12))
                        }
                        
                        mSelPkgView.text = name
                    }

                }
            }


        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Requests the first page; ?. skips this while helper is still null.
        helper?.requestFirstPage(false)
    }

    private fun postList(statusArray: List<Int>?) {
        // Each call subscribes anew with this fragment as the observer's owner. Results reach the
        // adapter only through the helper.
        pkgSerModule.getDoctorServicepkgOrdeList(statusArray).subscribe(object : ProgressObserver<ResponseBody<List<SerPkgListResEntity>>>(this) {
            override fun onError(e: Throwable) {
                // The throwable is dropped; only the helper's failure path runs.
                helper?.onFailed()
            }

            override fun onReqNext(t: ResponseBody<List<SerPkgListResEntity>>?) {
                // A null body or result is passed on as null.
                helper?.onSuccess(t?.result)
            }
        })
    }

    companion object {
        const val NORNAL_ORDER_TYPE = 0
        const val HISTORY_ORDER_TYPE = 1
        /**
         * The default 0 equals NORNAL_ORDER_TYPE, which gives the current-orders mode.
         */
        fun createFragment(orderType: Int = 0): SerPkgOrderListFragment {
            return SerPkgOrderListFragment(orderType)
        }
    }

}
