/*
 * Loads a department's record templates and saves a follow-up record, both sent with the current
 * app code.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.MedicalRecordApi
import com.eltavel.module.onlineoutser.news.entity.SaveMedicalRecordReqEntity
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.util.SchedulesSwitch
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity
import io.reactivex.Observable

/**
 * 复诊病历的请求
 */
class MedicalRecordModel : BaseModel() {

    private val appCode: String? get() = VertifyDataUtil.getInstance().appCode

    /**
     * The department id is sent as a single-entry map under the key deptId.
     */
    fun patGetMedTemplate(deptId: String): Observable<ResponseBody<List<PatGetMedTemplateResEntity>>> =
        createFitApi(MedicalRecordApi::class.java).patGetMedTemplate(appCode, mapOf("deptId" to deptId))
            .compose(SchedulesSwitch.applySchedulers())

    /**
     * The entity is sent as is; nothing else is added apart from the app code.
     */
    fun saveMedicalRecord(entity: SaveMedicalRecordReqEntity): Observable<ResponseBody<Any>> =
        createFitApi(MedicalRecordApi::class.java).saveMedicalRecord(appCode, entity)
            .compose(SchedulesSwitch.applySchedulers())
}
