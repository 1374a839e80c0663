/*
 * Submits a refund appeal built by the caller and returns the response with nullable data.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.OnlineSuggApi
import com.eltavel.module.onlineoutser.data.req.AppPealAddReq
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 退款申诉
 */
class OnlineSuggModel : BaseModel() {

    /**
     * The app code comes from the request itself, not from VertifyDataUtil. The map only re-types
     * the response so its data may be null.
     */
    fun addExitMoneyAppeal2(req: AppPealAddReq): Observable<ResponseBody<Any?>> =
        createFitApi(OnlineSuggApi::class.java).addExitMoneyAppeal(req.appCode, req)
            .map { it as ResponseBody<Any?> }
            .compose(SchedulesSwitch.applySchedulers())
}
