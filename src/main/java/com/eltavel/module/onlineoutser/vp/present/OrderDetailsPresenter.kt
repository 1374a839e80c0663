/*
 * Presenter that loads one advisory order's detail by admId through ConsuModel and shows it in
 * OrderDetailsView, wrapping the request in the view's own loading indicator.
 */
package com.eltavel.module.onlineoutser.vp.present

import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity
import com.eltavel.module.onlineoutser.ui.view.OrderDetailsView
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.widget.RxBaseObserver

/**
 * 单据详情
 */
class OrderDetailsPresenter : BasePresenter<OrderDetailsView, ConsuModel>() {

    fun queryDocAdvisoryDetail(admId: String) {
        // Loading is shown before subscribing and hidden on both the success and the error path,
        // so the indicator does not stay on screen after the request ends.
        v?.showLoading()
        m.queryDocAdvisoryDetail(admId).subscribe(object : RxBaseObserver<ResponseBody<AdvisoryDetailResEntity>>() {
            override fun onReqNext(t: ResponseBody<AdvisoryDetailResEntity>) {
                v?.hideLoading()
                v?.showOrderDetailData(t.data)
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                v?.hideLoading()
                v?.showErr(error.message)
            }
        })
    }
}
