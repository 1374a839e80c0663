/*
 * Builds the ended-consultation record query and the patient IM account request. Both requests
 * carry the current app code and doctor id, and both are composed with the shared scheduler switch
 * before being returned to the caller.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.AdvisoryRecordApi
import com.eltavel.module.onlineoutser.api.NdeIMAPi
import com.eltavel.module.onlineoutser.data.AdvisoryEntity
import com.eltavel.module.onlineoutser.data.ImAccountReq
import com.eltavel.module.onlineoutser.data.ImAccountRes
import com.eltavel.module.onlineoutser.data.QueryAdvisoryRecordReq
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 问诊记录与患者的 IM 账号
 */
class AdvisoryRecordModel : BaseModel() {

    /**
     * Getters without a backing field reread VertifyDataUtil on every request, so each call uses
     * whatever values are current.
     */
    private val appCode: String? get() = VertifyDataUtil.getInstance().appCode
    private val doctorId: String? get() = VertifyDataUtil.getInstance().doctorId

    /**
     * The paging and queryType values go into the request body unchanged; for example, TabFragment
     * passes 1, 20 and 2.
     */
    fun queryAdvisoryRecord(pageNum: Int, pageSize: Int, queryType: Int): Observable<ResponseBody<AdvisoryEntity>> =
        createFitApi(AdvisoryRecordApi::class.java)
            .queryAdvisoryRecord(appCode, QueryAdvisoryRecordReq(doctorId, pageNum, pageSize, queryType))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * The admission id and keepOrder are sent along with the doctor id.
     */
    fun getIMAccount(admId: String, keepOrder: Int): Observable<ResponseBody<ImAccountRes>> =
        createFitApi(NdeIMAPi::class.java).getIMAccount(appCode, ImAccountReq(admId, doctorId, keepOrder))
            .compose(SchedulesSwitch.applySchedulers())
}
