/*
 * Presenter for the follow-up medical record: it loads a department's record templates and saves a
 * filled record through MedicalRecordModel, reporting to MedicalRecordView. Both requests use
 * RxProgressObserver and override only the success callback, so errors get whatever handling that
 * observer gives by default.
 */
package com.eltavel.module.onlineoutser.vp.present

import com.eltavel.module.onlineoutser.news.entity.SaveMedicalRecordReqEntity
import com.eltavel.module.onlineoutser.ui.view.MedicalRecordView
import com.eltavel.module.onlineoutser.vp.model.MedicalRecordModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.widget.RxProgressObserver
import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity

/**
 * 复诊病历：取科室的病历模板，保存病历（失败时提示后台的信息）
 */
class MedicalRecordPresent : BasePresenter<MedicalRecordView, MedicalRecordModel>() {

    fun getMedTemplate(deptId: String) {
        m.patGetMedTemplate(deptId).subscribe(object : RxProgressObserver<ResponseBody<List<PatGetMedTemplateResEntity>>>() {
            override fun onReqNext(t: ResponseBody<List<PatGetMedTemplateResEntity>>) {
                // Data is passed through unchanged, without the empty-list fallback used by the
                // other list presenters.
                v?.bindTemplate(t.data)
            }
        })
    }

    fun saveMedicalRecord(entity: SaveMedicalRecordReqEntity) {
        m.saveMedicalRecord(entity).subscribe(object : RxProgressObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                v?.saveSuccess()
            }
        })
    }
}
