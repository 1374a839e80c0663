/*
 * Builds patient-management requests against Api and hands each one back as MutableLiveData
 * through of(). Every method fetches the Api through getInstance() with a safe call, so a null
 * instance passes null into of() instead of throwing here. Most methods forward their arguments
 * unchanged. Some wrap a single string in a request object, some add the app code from the
 * VertifyDataUtil singleton, and a few pass an explicit boolean as a second argument to of().
 * savePatientDoctorRelation alone chains two calls and saves the patient only after the ID card
 * check succeeds.
 */
package com.tormeria.doctor.patient_manager

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.tormeria.doctor.patient_manager.api.Api
import com.tormeria.doctor.patient_manager.entity.DeletePatInfoReq
import com.tormeria.doctor.patient_manager.entity.HtPatientInfoData
import com.tormeria.doctor.patient_manager.entity.NDEPatientDetailEntity
import com.tormeria.doctor.patient_manager.entity.NdePatientDetailParam
import com.tormeria.doctor.patient_manager.entity.PatientInfoParam
import com.tormeria.doctor.patient_manager.entity.PatientLabelParam
import com.tormeria.doctor.patient_manager.entity.req.AddPatientReq
import com.tormeria.doctor.patient_manager.entity.req.CloudDrugReq
import com.tormeria.doctor.patient_manager.entity.req.DocRelationGroupReqVo
import com.tormeria.doctor.patient_manager.entity.req.DoctorArdeeReporeReqVo
import com.tormeria.doctor.patient_manager.entity.req.EditRelationGroupReq
import com.tormeria.doctor.patient_manager.entity.req.PParam
import com.tormeria.doctor.patient_manager.entity.req.PatientChatParam
import com.tormeria.doctor.patient_manager.entity.req.RelationGroupReqVo
import com.tormeria.doctor.patient_manager.entity.req.SortRelationGroupReqVo
import com.tormeria.doctor.patient_manager.entity.res.DocPatientRelationRepVo
import com.tormeria.doctor.patient_manager.entity.res.DocRelationGroupRespVo
import com.tormeria.doctor.patient_manager.entity.res.IdCardInfoEntity
import com.tormeria.doctor.patient_manager.entity.res.PatientCardNO
import com.tormeria.doctor.patient_manager.entity.res.PatientGroupMyRes
import com.tormeria.doctor.patient_manager.entity.res.PatientReportsRes
import com.tormeria.doctor.patient_manager.entity.res.SearchDiagnoRes
import com.tormeria.doctor.patient_manager.entity.res.SearchPatientRes
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.BaseVm
import com.soldenia.common.byh.entity.model.DeleteDocRelationGroupNew
import com.soldenia.common.byh.entity.model.IdCardInfo
import com.soldenia.common.byh.util.VertifyDataUtil

import io.reactivex.Observable

/**
 * Parameterised with Api, so getInstance() yields that service. The class keeps no state of its
 * own, and each method issues an independent request.
 */
class Model : BaseVm<Api>() {

    fun getIdCardInfo(url: String): MutableLiveData<ResponseBody<IdCardInfoEntity>> {
        // The url is wrapped in an IdCardInfo body before it is sent.
        return of(getInstance()?.getIdCardInfo(IdCardInfo(url)))
    }

    fun saveHtLabel(req: PatientLabelParam): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.saveHtLabel(req))
    }

    fun searchDiagnoResultList(req: CloudDrugReq): MutableLiveData<ResponseBody<SearchDiagnoRes>> {
        return of(getInstance()?.searchDiagnoResultList(req))
    }

    fun addDocRelationGroupNew(req: DocRelationGroupReqVo): MutableLiveData<ResponseBody<DocRelationGroupRespVo>> {
        return of(getInstance()?.addDocRelationGroupNew(req))
    }

    fun deleteDocRelationGroupNew(groupId: String): MutableLiveData<ResponseBody<Any>> {
        // Only the group id is sent, wrapped in DeleteDocRelationGroupNew.
        return of(getInstance()?.deleteDocRelationGroupNew(DeleteDocRelationGroupNew(groupId)))
    }

    fun updateRelationGroupName(req: EditRelationGroupReq): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.updateRelationGroupName(req))
    }

    fun sortRelationGroup(req: SortRelationGroupReqVo): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.sortRelationGroup(req))
    }

    fun getDocRelationGroupList(doctorId: String, appCode: String): MutableLiveData<ResponseBody<List<DocRelationGroupRespVo>>> {
        return of(getInstance()?.getDocRelationGroupList(doctorId, appCode))
    }

    /**
     * Sends the same request as the two-argument overload, but passes the caller's showLoading
     * flag to of() instead of using the one-argument form.
     */
    fun getDocRelationGroupList(doctorId: String, appCode: String, showLoading: Boolean): MutableLiveData<ResponseBody<List<DocRelationGroupRespVo>>> {
        return of(getInstance()?.getDocRelationGroupList(doctorId, appCode), showLoading)
    }

    fun myGroupPatientInfo(appCode: String, doctorId: String): MutableLiveData<ResponseBody<List<PatientGroupMyRes>>> {
        // Takes appCode before doctorId, the reverse of getDocRelationGroupList. Passes false as
        // of()'s second argument, as getUntreatedCount and getPatientInfoByPatientId also do.
        return of(getInstance()?.myGroupPatientInfo(appCode, doctorId), false)
    }

    fun savePatientDoctorRelation(req: AddPatientReq): MutableLiveData<ResponseBody<Any>> {
        // If patientName or cardNo is null, toString() turns it into the text "null", and that
        // text is what the verification receives.
        return of(
                getInstance()?.verifyIdCardInfo(req.patientName.toString(), req.cardNo.toString())?.flatMap {
                    var observable: Observable<ResponseBody<Any>>? = null
                    // Only a verification data code of "0" leads to the save request. Any other
                    // code shows a toast saying the ID card and name do not match and emits
                    // nothing, so the save never runs and the stream completes with no item.
                    if (it.data.code == "0") {
                        observable = getInstance()?.savePatientDoctorRelation(req)
                    } else {
                        ToastUtils.showShort("身份证与姓名不匹配，请核对信息后重新输入")
                    }
                    // This also turns a null getInstance() in the success branch into an empty
                    // stream instead of a null.
                    observable ?: Observable.empty<ResponseBody<Any>>()
                })
    }

    fun selectPatientReport(doctorId: String, appCode: String): MutableLiveData<ResponseBody<List<PatientReportsRes>>> {
        return of(getInstance()?.selectPatientReport(doctorId, appCode))
    }

    fun refusedReport(req: DoctorArdeeReporeReqVo): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.refusedReport(req))
    }

    fun agreeReport(req: DoctorArdeeReporeReqVo): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.agreeReport(req))
    }

    fun searchPatient(name: String, doctoeId: String): MutableLiveData<ResponseBody<List<SearchPatientRes>>> {
        return of(getInstance()?.searchPatient(name,doctoeId))
    }

    fun updateRelationGroup(req: RelationGroupReqVo): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.updateRelationGroup(req))
    }

    /**
     * doctorId is a Long here, while the other doctor-id parameters in this class are strings.
     */
    fun getUntreatedCount(doctorId: Long, appCode: String): MutableLiveData<ResponseBody<Int>> {
        return of(
                getInstance()?.getUntreatedCount(doctorId, appCode),
                false)
    }

    fun getPatientInfoByPatientId(patientId: String, docotorId: String): MutableLiveData<ResponseBody<DocPatientRelationRepVo>> {
        return of(
                getInstance()?.getPatientInfoByPatientId(patientId, docotorId),
                false)
    }

    fun createPatientChat(chatParam: PatientChatParam): MutableLiveData<ResponseBody<String>> {
        // The app code comes from VertifyDataUtil at call time, not from the caller, and of() is
        // given true.
        val observable = getInstance()?.createPatientChat(VertifyDataUtil.getInstance().appCode, chatParam)
        return of(observable, true)
    }

    fun getHtPatientInfo(param: PatientInfoParam): MutableLiveData<ResponseBody<HtPatientInfoData>> {
        return of(getInstance()?.getHtPatientInfo(param))
    }

    fun deleteDoctorPatientRelation(param: DeletePatInfoReq): MutableLiveData<ResponseBody<Any>> {
        return of(getInstance()?.deleteDoctorPatientRelation(param))
    }

    fun getNdePatientDetail(param: NdePatientDetailParam): MutableLiveData<ResponseBody<NDEPatientDetailEntity>> {
        // As in getPatientCardNo below, the app code from the VertifyDataUtil singleton is sent
        // ahead of the caller's parameter.
        val ndePatientDetail = getInstance()?.getNDEPatientDetail(
                VertifyDataUtil.getInstance().appCode, param)
        return of(ndePatientDetail)
    }

    fun getPatientCardNo(pId: PParam): MutableLiveData<ResponseBody<PatientCardNO>> {
        return of(
                getInstance()?.getPatientCardNo(VertifyDataUtil.getInstance().appCode, pId))
    }
}
