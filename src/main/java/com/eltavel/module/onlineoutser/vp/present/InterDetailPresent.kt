/*
 * Presenter that fetches one medical record's detail through DocpatManagerImplModel and hands it
 * to InterDetailView.
 */
package com.eltavel.module.onlineoutser.vp.present

import android.content.Context
import androidx.fragment.app.Fragment
import com.eltavel.module.onlineoutser.data.req.NetReqBody
import com.eltavel.module.onlineoutser.data.res.MedicalRecordInfoRes
import com.eltavel.module.onlineoutser.ui.view.InterDetailView
import com.eltavel.module.onlineoutser.vp.model.DocpatManagerImplModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BasePresenter
import com.soldenia.common.byh.widget.ProgressObserverOV

/**
 * 就诊详情：按就诊 id 取病历详情
 */
class InterDetailPresent : BasePresenter<InterDetailView, DocpatManagerImplModel>() {

    fun getDoctorMedicalRecordsInfo(body: NetReqBody) {
        m.getDoctorMedicalRecordsInfo(body).subscribe(object : ProgressObserverOV<ResponseBody<MedicalRecordInfoRes>>() {
            // The progress observer gets its Context from the view only when the view is a
            // Fragment; for any other view it receives null.
            override fun attachContext(): Context? = (v as? Fragment)?.context
            override fun next(t: ResponseBody<MedicalRecordInfoRes>) {
                // A reply whose data is null leaves the view untouched.
                t.data?.let { v?.bindInterDetailInfoViews(it) }
            }
        })
    }
}
