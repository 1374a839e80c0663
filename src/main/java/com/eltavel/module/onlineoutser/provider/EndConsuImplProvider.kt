/*
 * Ends a consultation through the server: cancelConsu and refuseAndExitMoney each take a request
 * Observable from the one ConsuModel and pass it to req, which drives the loading and error
 * display. The HttpLoadCallback set by registerHttpLoad is a single field shared by every request,
 * so a later registration also takes over the display of requests still in flight.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.event.HttpLoadCallback
import com.soldenia.common.byh.service.EndConsuProvider
import com.soldenia.common.widget.RxBaseObserver
import io.reactivex.Observable

/**
 * 结束问诊：超时取消、拒绝并退款；加载与出错交给注册的页面
 */
class EndConsuImplProvider : EndConsuProvider {

    private val model = ConsuModel()
    /**
     * Null until registerHttpLoad is called; while null, requests run with no loading or error
     * display.
     */
    private var httpLoad: HttpLoadCallback? = null

    override fun init(context: Context?) {
    }

    override fun registerHttpLoad(callback: HttpLoadCallback?) {
        httpLoad = callback
    }

    override fun cancelConsu(admId: String, callback: EndConsuProvider.EndConsuCallback?) {
        req(model.cancelAdmission(admId), callback)
    }

    override fun refuseAndExitMoney(admId: String, reason: String, callback: EndConsuProvider.EndConsuCallback?) {
        req(model.refuseAdmission(admId, reason), callback)
    }

    /**
     * Shows loading before subscribing; success hides it and calls onSuccess, while failure hides
     * it and shows the error message without calling the caller's callback.
     */
    private fun req(obs: Observable<ResponseBody<Any>>, callback: EndConsuProvider.EndConsuCallback?) {
        httpLoad?.showLoading()
        obs.subscribe(object : RxBaseObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                httpLoad?.hideLoading()
                callback?.onSuccess()
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                httpLoad?.hideLoading()
                httpLoad?.showErr(error.message)
            }
        })
    }
}
