/*
 * Builds the requests for the doctor's office status, the consultation list and the admission
 * actions. Each method creates the API interface on demand and fills in the current app code and
 * doctor id. The group consultation, live room and IM message calls are the exception: they send
 * no app code. Every result is composed with the shared scheduler switch and returned
 * unsubscribed, so nothing is sent until the caller subscribes.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.ConsuApi
import com.eltavel.module.onlineoutser.api.DocOptApi
import com.eltavel.module.onlineoutser.data.OfficesRes
import com.eltavel.module.onlineoutser.data.req.EndConsuReq
import com.eltavel.module.onlineoutser.data.req.NetinDetailBody
import com.eltavel.module.onlineoutser.data.req.NetinQuiryReqBody
import com.eltavel.module.onlineoutser.data.req.OfficesReq
import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity
import com.eltavel.module.onlineoutser.data.res.NetinQuiryListResEntity
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 问诊单与在线状态
 */
class ConsuModel : BaseModel() {

    /**
     * Read freshly on each request rather than cached.
     */
    private val appCode: String? get() = VertifyDataUtil.getInstance().appCode
    private val doctorId: String? get() = VertifyDataUtil.getInstance().doctorId

    /**
     * Only the doctor id is sent; the status field of OfficesReq is left out.
     */
    fun getdoctorofficestatus(): Observable<ResponseBody<OfficesRes>> =
        createFitApi(ConsuApi::class.java).getdoctorofficestatus(appCode, OfficesReq(doctorId))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * The requested status is sent as the second OfficesReq field, and ConsuPresent queries again
     * on success.
     */
    fun officeonlineoroffline(status: Int): Observable<ResponseBody<Any>> =
        createFitApi(ConsuApi::class.java).officeonlineoroffline(appCode, OfficesReq(doctorId, status))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * A null status is passed through as is in the body, together with the page number and size.
     */
    fun doctorNetinquiryList(status: Int?, page: Int, size: Int): Observable<ResponseBody<NetinQuiryListResEntity>> =
        createFitApi(DocOptApi::class.java).doctorNetinquiryList(appCode, NetinQuiryReqBody(doctorId, status, page, size))
            .compose(SchedulesSwitch.applySchedulers())

    fun queryDocAdvisoryDetail(admId: String): Observable<ResponseBody<AdvisoryDetailResEntity>> =
        createFitApi(DocOptApi::class.java).queryDocAdvisoryDetail(appCode, NetinDetailBody(admId, doctorId))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * Receive, refuse and cancel share EndConsuReq. Only refuse fills the third field, with the
     * reason; the others send null.
     */
    fun receiveAdmission(admId: String): Observable<ResponseBody<Any>> =
        createFitApi(ConsuApi::class.java).receiveAdmission(appCode, EndConsuReq(admId, doctorId, null))
            .compose(SchedulesSwitch.applySchedulers())

    fun refuseAdmission(admId: String, reason: String): Observable<ResponseBody<Any>> =
        createFitApi(ConsuApi::class.java).refuseAdmission(appCode, EndConsuReq(admId, doctorId, reason))
            .compose(SchedulesSwitch.applySchedulers())

    fun cancelAdmission(admId: String): Observable<ResponseBody<Any>> =
        createFitApi(ConsuApi::class.java).cancelAdmission(appCode, EndConsuReq(admId, doctorId, null))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * Unlike the calls above, this request and getLiveRoom take no app code, only the order id and
     * the doctor id.
     */
    fun queryGroupConsuDetail(orderId: String?): Observable<ResponseBody<com.soldenia.common.byh.entity.OrderDetailEntity>> =
        createFitApi(ConsuApi::class.java).queryGroupConsuDetail(com.eltavel.module.onlineoutser.data.req.GroupConsuReq(orderId, doctorId))
            .compose(SchedulesSwitch.applySchedulers())

    fun getLiveRoom(orderId: String?): Observable<ResponseBody<com.soldenia.common.byh.entity.LiveInfoEntity>> =
        createFitApi(ConsuApi::class.java).getLiveRoom(com.eltavel.module.onlineoutser.data.req.GroupConsuReq(orderId, doctorId))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * The caller's query object is sent unchanged; nothing from VertifyDataUtil is added.
     */
    fun getTencImMgsList(query: com.eltavel.module.onlineoutser.data.GetIMRecord): Observable<ResponseBody<List<com.eltavel.module.onlineoutser.data.res.ImCapMsgEntity>>> =
        createFitApi(ConsuApi::class.java).getTencImMgsList(query)
            .compose(SchedulesSwitch.applySchedulers())
}
