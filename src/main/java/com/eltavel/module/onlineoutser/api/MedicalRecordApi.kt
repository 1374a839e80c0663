/*
 * Two POSTs under the per-application appCode prefix: one fetches a department's record templates
 * and one saves a filled record.
 */
package com.eltavel.module.onlineoutser.api

import com.eltavel.module.onlineoutser.news.entity.SaveMedicalRecordReqEntity
import com.soldenia.common.base.ResponseBody
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 复诊病历：科室的病历模板，保存病历
 */
interface MedicalRecordApi {

    /**
     * The body is a string map whose values may be null; the caller chooses the keys.
     */
    @POST("/{appCode}/netinquiry/medicalRecord/patGetMedTemplate")
    fun patGetMedTemplate(@Path("appCode") appCode: String?, @Body body: Map<String, String?>): Observable<ResponseBody<List<PatGetMedTemplateResEntity>>>

    /**
     * The reply is typed Any, so no reply content is modeled.
     */
    @POST("/{appCode}/netinquiry/medicalRecord/saveMedicalRecord")
    fun saveMedicalRecord(@Path("appCode") appCode: String?, @Body body: SaveMedicalRecordReqEntity): Observable<ResponseBody<Any>>
}
