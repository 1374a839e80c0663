/*
 * Presenter for the diagnosis advice template list: it asks SuggModel for a doctor's templates or
 * deletes one by id, and passes each reply or error message to the attached DiaSuggView. The two
 * calls are independent, and every callback reaches the view through v?, so a detached view is
 * skipped.
 */
package com.eltavel.module.onlineoutser.vp.present

import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.eltavel.module.onlineoutser.ui.view.DiaSuggView
import com.eltavel.module.onlineoutser.vp.model.SuggModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.widget.RxBaseObserver

/**
 * 诊疗意见：模板列表与删除
 */
class DiaSuggPresent : BasePresenter<DiaSuggView, SuggModel>() {

    fun getpatientnetinquiryorders(docId: String) {
        m.templateList(docId).subscribe(object : RxBaseObserver<ResponseBody<List<SuggModelItemRes>>>() {
            override fun onReqNext(t: ResponseBody<List<SuggModelItemRes>>) {
                // A null data field becomes an empty list, so the view can always render a list
                // instead of handling null.
                v?.bindDiaSuggList(t.data ?: emptyList())
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                v?.showErr(error.message)
            }
        })
    }

    fun delSuggModel(id: Long) {
        m.deleteTemplate(id).subscribe(object : RxBaseObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                v?.resModelBuildEdt(t)
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                v?.showErr(error.message)
            }
        })
    }
}
