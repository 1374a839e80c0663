/*
 * Presenter that loads a patient's medical record list through DocpatManagerImplModel, wrapping
 * the patient id in PParam, and binds the result to IInterHistoryView.
 */
package com.eltavel.module.onlineoutser.vp.present

import android.content.Context
import com.eltavel.module.onlineoutser.data.PParam
import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes
import com.eltavel.module.onlineoutser.ui.view.IInterHistoryView
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.byh.widget.ProgressObserverOV
import androidx.fragment.app.Fragment

/**
 * 就诊病历列表：按患者 id 取医生的病历
 */
class InterHistoryListPresent : BasePresenter<IInterHistoryView, DocpatManagerImplModel>() {

    fun getDoctorMedicalRecords(patientId: String) {
        m.getDoctorMedicalRecords(PParam(patientId)).subscribe(object : ProgressObserverOV<ResponseBody<List<MedicalRecordRes>>>(false) {
            // Context comes from the view only if it is a Fragment, otherwise null.
            override fun attachContext(): Context? = (v as? Fragment)?.context
            override fun next(t: ResponseBody<List<MedicalRecordRes>>) {
                // Null data becomes an empty list, so bindInterHistoryList always receives a list.
                v?.bindInterHistoryList(t.data ?: emptyList())
            }
        })
    }
}
