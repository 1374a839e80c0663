/*
 * Presenter that creates or updates a diagnosis advice template through SuggModel; both calls
 * share one plain RxJava Observer in send. Every reply reaches ModelBuildEdtView, failed ones
 * after a toast of the server message, so the page decides what to do; a thrown error only shows a
 * toast.
 */
package com.eltavel.module.onlineoutser.vp.present

import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.eltavel.module.onlineoutser.ui.view.ModelBuildEdtView
import com.eltavel.module.onlineoutser.vp.model.SuggModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 新建 / 编辑诊疗意见模板；每个回复（含失败码）交给页面判断
 */
class ModelBuildEdtPresent : BasePresenter<ModelBuildEdtView, SuggModel>() {

    fun buildSuggModel(item: SuggModelItemRes) = send(m.addTemplate(item))

    fun updateSuggModel(item: SuggModelItemRes) = send(m.updateTemplate(item))

    private fun send(obs: Observable<ResponseBody<Any>>) {
        obs.subscribe(object : Observer<ResponseBody<Any>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ResponseBody<Any>) {
                // A reply with isSuccess false still falls through to resModelBuildEdt, so the
                // view must check the result itself.
                if (!t.isSuccess) ToastUtils.showShort(t.msg)
                v?.resModelBuildEdt(t)
            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {}
        })
    }
}
