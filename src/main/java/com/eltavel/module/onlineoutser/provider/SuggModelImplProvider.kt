/*
 * Submits a treatment opinion for an admission. Before the request it shows loading on the
 * HttpLoadCallback from registerHttpLoad; on success it hides loading and calls submitSuccess, and
 * on error it hides loading and shows the error message without calling the caller's callback. The
 * one registered callback serves every submission, so registering again redirects the display.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.eltavel.module.onlineoutser.vp.model.SuggModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.event.HttpLoadCallback
import com.soldenia.common.byh.provider.SuggModelProvider
import com.soldenia.common.widget.RxBaseObserver

/**
 * 提交诊疗意见；加载与出错交给注册的页面
 */
class SuggModelImplProvider : SuggModelProvider {

    private var httpLoad: HttpLoadCallback? = null

    override fun init(context: Context?) {
    }

    override fun registerHttpLoad(callback: HttpLoadCallback?) {
        httpLoad = callback
    }

    override fun reqSubmitSuggConsu(admId: String?, content: String, callBack: SuggModelProvider.SubmitSuggCallBack?) {
        httpLoad?.showLoading()
        SuggModel().submitOpinion(admId, content).subscribe(object : RxBaseObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                httpLoad?.hideLoading()
                callBack?.submitSuccess()
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                httpLoad?.hideLoading()
                httpLoad?.showErr(error.message)
            }
        })
    }
}
