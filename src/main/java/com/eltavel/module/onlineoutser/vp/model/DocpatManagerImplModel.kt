/*
 * Wraps the patient record API: medical records, card number, lab and exam reports, prescriptions,
 * diagnosis search and the hospital-diagnosis flag. Each method forwards a prepared body or builds
 * a small string map, then composes the shared scheduler switch. Only searchDiagnosis and
 * searchTcmName share a helper, page, which formats their map.
 */
package com.eltavel.module.onlineoutser.vp.model

import com.eltavel.module.onlineoutser.api.PatientRecordApi
import com.eltavel.module.onlineoutser.data.CheckInspectListData
import com.eltavel.module.onlineoutser.data.CheckInspectParam
import com.eltavel.module.onlineoutser.data.ContentBean
import com.eltavel.module.onlineoutser.data.HistoryPrescriptionList
import com.eltavel.module.onlineoutser.data.HistoryPrescriptionReq
import com.eltavel.module.onlineoutser.data.InspectionReportSubResEntity
import com.eltavel.module.onlineoutser.data.NDECheckInspectParam
import com.eltavel.module.onlineoutser.data.PParam
import com.eltavel.module.onlineoutser.data.PatientCardNO
import com.eltavel.module.onlineoutser.data.req.NetReqBody
import com.eltavel.module.onlineoutser.data.res.MedicalRecordInfoRes
import com.eltavel.module.onlineoutser.data.res.MedicalRecordRes
import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes
import com.eltavel.module.onlineoutser.news.entity.MedicalRecordSendReqEntity
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.mvp.BaseModel
import com.soldenia.common.util.SchedulesSwitch
import io.reactivex.Observable

/**
 * 患者资料的请求（结果回到主线程）
 */
class DocpatManagerImplModel : BaseModel() {

    /**
     * A getter without a field, so every request creates the API interface again through
     * createFitApi.
     */
    private val api get() = createFitApi(PatientRecordApi::class.java)

    fun getDoctorMedicalRecords(param: PParam): Observable<ResponseBody<List<MedicalRecordRes>>> =
        api.getDoctorMedicalRecords(param).compose(SchedulesSwitch.applySchedulers())

    fun getPatientCardNo(param: PParam): Observable<ResponseBody<PatientCardNO>> =
        api.getPatientCardNo(param).compose(SchedulesSwitch.applySchedulers())

    fun reqYcCheckReportList(param: CheckInspectParam): Observable<ResponseBody<CheckInspectListData>> =
        api.reqYcCheckReportList(param).compose(SchedulesSwitch.applySchedulers())

    fun reqNdeInspectReportList(param: NDECheckInspectParam): Observable<ResponseBody<CheckInspectListData>> =
        api.reqNdeInspectReportList(param).compose(SchedulesSwitch.applySchedulers())

    fun reqNdeCheckReportList(param: NDECheckInspectParam): Observable<ResponseBody<CheckInspectListData>> =
        api.reqNdeCheckReportList(param).compose(SchedulesSwitch.applySchedulers())

    /** type "1" 检验 "2" 检查 */
    fun reportDetail(reportId: String?, type: String?, cardNo: String?): Observable<ResponseBody<InspectionReportSubResEntity>> =
        api.reportDetail(mapOf("reportId" to reportId, "type" to type, "cardNo" to cardNo)).compose(SchedulesSwitch.applySchedulers())

    fun historyPrescriptions(req: HistoryPrescriptionReq): Observable<ResponseBody<HistoryPrescriptionList>> =
        api.historyPrescriptions(req).compose(SchedulesSwitch.applySchedulers())

    /**
     * mainId and hisRecipeNo are sent together; either may be null.
     */
    fun prescriptionDetail(mainId: String?, hisRecipeNo: String?): Observable<ResponseBody<ContentBean>> =
        api.prescriptionDetail(mapOf("mainId" to mainId, "hisRecipeNo" to hisRecipeNo)).compose(SchedulesSwitch.applySchedulers())

    fun getDoctorMedicalRecordsInfo(body: NetReqBody): Observable<ResponseBody<MedicalRecordInfoRes>> =
        api.getDoctorMedicalRecordsInfo(body).compose(SchedulesSwitch.applySchedulers())

    /** 一次就诊开的处方 */
    fun admissionPrescriptions(admId: String?, orderId: String?): Observable<ResponseBody<List<ContentBean>>> =
        api.admissionPrescriptions(mapOf("admId" to admId, "orderId" to orderId)).compose(SchedulesSwitch.applySchedulers())

    fun searchDiagnosis(name: String, pageNum: Int, pageSize: Int): Observable<ResponseBody<SearchDiagnoRes>> =
        api.searchDiagnosis(page(name, pageNum, pageSize)).compose(SchedulesSwitch.applySchedulers())

    fun searchTcmName(name: String, pageNum: Int, pageSize: Int): Observable<ResponseBody<SearchDiagnoRes>> =
        api.searchTcmName(page(name, pageNum, pageSize)).compose(SchedulesSwitch.applySchedulers())

    /**
     * Numbers are sent as strings. For example, name "a", page 2 and size 20 become the map
     * name=a, pageNum=2, pageSize=20.
     */
    private fun page(name: String, pageNum: Int, pageSize: Int) =
        mapOf("name" to name, "pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())

    /** 就诊的诊断是否来自医院系统（"1" 是） */
    fun isPrecision(entity: MedicalRecordSendReqEntity): Observable<ResponseBody<String>> =
        api.isPrecision(entity).compose(SchedulesSwitch.applySchedulers())
}
