/*
 * Requests for listing, adding, updating and deleting diagnosis suggestion templates, and for
 * submitting an opinion text for an admission. Each method creates the API through api() and adds
 * the current app code. Results come back composed with the shared scheduler switch.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.SuggModelApi
import com.eltavel.module.onlineoutser.data.req.SuggModelReq
import com.eltavel.module.onlineoutser.data.req.SuggSubmitReq
import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 诊疗意见模板与提交
 */
class SuggModel : BaseModel() {

    private val appCode: String? get() = VertifyDataUtil.getInstance().appCode
    private val doctorId: String? get() = VertifyDataUtil.getInstance().doctorId

    /**
     * Creates a new API interface on every call rather than keeping one.
     */
    private fun api() = createFitApi(SuggModelApi::class.java)

    /**
     * Uses the doctor id the caller passes, whereas deleteTemplate and submitOpinion use the
     * logged-in doctor id.
     */
    fun templateList(docId: String): Observable<ResponseBody<List<SuggModelItemRes>>> =
        api().queryTemplateList(appCode, SuggModelReq(docId)).compose(SchedulesSwitch.applySchedulers())

    /**
     * The template item is sent as the request body without changes; updateTemplate does the same.
     */
    fun addTemplate(item: SuggModelItemRes): Observable<ResponseBody<Any>> =
        api().addTemplate(appCode, item).compose(SchedulesSwitch.applySchedulers())

    fun updateTemplate(item: SuggModelItemRes): Observable<ResponseBody<Any>> =
        api().updateTemplate(appCode, item).compose(SchedulesSwitch.applySchedulers())

    /**
     * The template id goes into SuggModelReq alongside the current doctor id.
     */
    fun deleteTemplate(id: Long): Observable<ResponseBody<Any>> =
        api().deleteTemplate(appCode, SuggModelReq(doctorId, id)).compose(SchedulesSwitch.applySchedulers())

    /**
     * A null admId is sent as is, together with the opinion text.
     */
    fun submitOpinion(admId: String?, text: String): Observable<ResponseBody<Any>> =
        api().submitMedicalOpinion(appCode, SuggSubmitReq(admId, doctorId, text)).compose(SchedulesSwitch.applySchedulers())
}
