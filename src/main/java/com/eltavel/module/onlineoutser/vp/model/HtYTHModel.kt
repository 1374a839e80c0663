/*
 * Queries and saves the prescribing source of an admission through HtYTHApi, implementing the
 * HtYTH contract.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.HtYTH
import com.eltavel.module.onlineoutser.api.HtYTHApi
import com.eltavel.module.onlineoutser.data.res.SourceByAdmId
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * HT 一体化：问诊单的开方来源（查询 / 保存）
 */
class HtYTHModel : BaseModel(), HtYTH {

    /**
     * Takes the admission as a plain string and returns the source as an Int in the response.
     */
    override fun getFindSourceByAdmId(checkParam: String): Observable<ResponseBody<Int>> =
        createFitApi(HtYTHApi::class.java).getFindSourceByAdmId(checkParam).compose(SchedulesSwitch.applySchedulers())

    /**
     * Sends a SourceByAdmId body; the response data is untyped.
     */
    override fun findSourceByAdmId(checkParam: SourceByAdmId): Observable<ResponseBody<Any>> =
        createFitApi(HtYTHApi::class.java).findSourceByAdmId(checkParam).compose(SchedulesSwitch.applySchedulers())
}
