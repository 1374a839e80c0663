/*
 * Presenter for the consultation list that reads and switches the doctor's office status. A
 * successful switch triggers a fresh status query, so the view receives the status as stored on
 * the server rather than the value it requested.
 */
package com.eltavel.module.onlineoutser.vp.present

import android.content.Context
import com.eltavel.module.onlineoutser.data.OfficesRes
import com.eltavel.module.onlineoutser.ui.view.ConsuListView
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.widget.RxProgressObserver

/**
 * 咨询列表页：医生在线状态的查询与切换
 */
class ConsuPresent : BasePresenter<ConsuListView, ConsuModel>() {

    fun getdoctorofficestatus(ctx: Context) {
        m.getdoctorofficestatus().subscribe(object : RxProgressObserver<ResponseBody<OfficesRes>>() {
            // When the attached view v is null, the context is tried as a ConsuListView. If
            // neither works, the result is dropped, and null data is passed on as null.
            override fun onReqNext(t: ResponseBody<OfficesRes>) {
                (v ?: ctx as? ConsuListView)?.bindOfflineStatus(t.data)
            }
        })
    }

    /** 切换成功后重新查询，页面按后台的新状态显示 */
    fun officeonlineoroffline(status: Int, ctx: Context) {
        m.officeonlineoroffline(status).subscribe(object : RxProgressObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                // The response body is ignored; the status is queried again using the same
                // context.
                getdoctorofficestatus(ctx)
            }
        })
    }
}
