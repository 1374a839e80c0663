/*
 * Admission operations used from the chat page: reading the admission case, and ending an
 * admission once the message count is exceeded. The companion's overNumber creates a model, sends
 * the request, and passes the server message to the listener.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.ConsuApi
import com.eltavel.module.onlineoutser.data.CaseRes
import com.eltavel.module.onlineoutser.data.req.EndConsuReq
import com.eltavel.module.onlineoutser.impl.OverNumberListener
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import com.soldenia.common.widget.RxBaseObserver
import io.reactivex.Observable

/**
 * 聊天页的问诊单操作
 */
class ImOperalImplModel : BaseModel() {

    /**
     * Reread on every request, so a change of doctor is picked up without recreating the model.
     */
    private val appCode: String? get() = VertifyDataUtil.getInstance().appCode
    private val doctorId: String? get() = VertifyDataUtil.getInstance().doctorId

    /**
     * Sends EndConsuReq with no third field, only the admission id and the doctor id.
     */
    fun queryAdmissionCase(admId: String): Observable<ResponseBody<CaseRes>> =
        createFitApi(ConsuApi::class.java).queryAdmissionCase(appCode, EndConsuReq(admId, doctorId, null))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * orderId travels in EndConsuReq's third field, which other calls use for a reason or null.
     */
    private fun overNumberReq(admId: String, orderId: String?): Observable<ResponseBody<Any>> =
        createFitApi(ConsuApi::class.java).overNumber(appCode, EndConsuReq(admId, doctorId, orderId))
            .compose(SchedulesSwitch.applySchedulers())

    companion object {
        /** 超出条数后结束问诊（orderId 随问诊单一起结束） */
        @JvmStatic
        fun overNumber(admId: String, orderId: String?, listener: OverNumberListener) {
            // Each call creates its own model instance and subscription, and no error handler is
            // overridden here, so a failed request never reaches the listener.
            ImOperalImplModel().overNumberReq(admId, orderId).subscribe(object : RxBaseObserver<ResponseBody<Any>>() {
                    override fun onReqNext(t: ResponseBody<Any>) {
                        // A null server message is passed on as an empty string.
                        listener.onOverResult(t.msg ?: "")
                    }
                })
        }
    }
}
