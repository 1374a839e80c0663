/*
 * Presenter that loads the TencConverRes list through TencConverListModel and binds it to
 * ITencConverListView; errors are left to RxBaseObserver's default handling.
 */
package com.eltavel.module.onlineoutser.vp.present

import com.eltavel.module.onlineoutser.data.res.TencConverRes
import com.eltavel.module.onlineoutser.ui.view.ITencConverListView
import com.eltavel.module.onlineoutser.vp.model.TencConverListModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.widget.RxBaseObserver

/**
 * 会诊群聊列表
 */
class TencConverListPresent : BasePresenter<ITencConverListView, TencConverListModel>() {

    fun getTencConverList() {
        m.getTencConverList().subscribe(object : RxBaseObserver<ResponseBody<List<TencConverRes>>>() {
            override fun onReqNext(t: ResponseBody<List<TencConverRes>>) {
                // Null data is replaced by an empty list before binding.
                v?.bindConverList(t.data ?: emptyList())
            }
        })
    }
}
