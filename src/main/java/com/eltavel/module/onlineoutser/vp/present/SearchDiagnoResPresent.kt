/*
 * Presenter for diagnosis search: the Western and traditional Chinese medicine name searches share
 * one observer that binds results to SearchDiagnoListView, and getIsPresition sends a record
 * entity to isPrecision and passes the returned string to the view.
 */
package com.eltavel.module.onlineoutser.vp.present

import android.content.Context
import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes
import com.eltavel.module.onlineoutser.news.entity.MedicalRecordSendReqEntity
import com.eltavel.module.onlineoutser.ui.view.SearchDiagnoListView
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.byh.widget.ProgressObserverOV
import io.reactivex.Observable

/**
 * 诊断搜索（西医、中医）与诊断是否来自医院系统
 */
class SearchDiagnoResPresent : BasePresenter<SearchDiagnoListView, DocpatManagerImplModel>() {

    /**
     * Name, page number and page size go straight to the model; the presenter keeps no paging
     * state.
     */
    fun searchDiagnoRes(name: String, pageNum: Int, pageSize: Int) = search(m.searchDiagnosis(name, pageNum, pageSize))

    fun searchTcmName(name: String, pageNum: Int, pageSize: Int) = search(m.searchTcmName(name, pageNum, pageSize))

    private fun search(req: Observable<ResponseBody<SearchDiagnoRes>>) {
        req.subscribe(object : ProgressObserverOV<ResponseBody<SearchDiagnoRes>>(false) {
            // The progress observer's Context is the view only when the view is itself a Context,
            // unlike the Fragment check in the other presenters.
            override fun attachContext(): Context? = v as? Context
            override fun next(t: ResponseBody<SearchDiagnoRes>) {
                v?.bindSearchList(t.data)
            }

            override fun reqErr(code: Int, msg: String?) {
                // A request error still calls bindSearchList, with null.
                v?.bindSearchList(null)
            }
        })
    }

    fun getIsPresition(entity: MedicalRecordSendReqEntity) {
        m.isPrecision(entity).subscribe(object : ProgressObserverOV<ResponseBody<String>>(false) {
            override fun attachContext(): Context? = v as? Context
            override fun next(t: ResponseBody<String>) {
                v?.isPresionView(t.data ?: "")
            }
        })
    }
}
