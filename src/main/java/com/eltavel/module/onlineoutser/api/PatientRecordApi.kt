/*
 * Retrofit endpoints for patient data, all under fixed /cloud paths with no appCode. Typed bodies
 * are used where the fields are fixed, and string maps for lookups by id or keyword. Report lists
 * come in two families, yc and nde, which share the CheckInspectListData reply.
 */
package com.eltavel.module.onlineoutser.api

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
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 患者资料：就诊病历、就诊卡、检查检验报告、历史处方
 */
interface PatientRecordApi {

    @POST("/cloud/medicalrecord/doctorMedicalRecords")
    fun getDoctorMedicalRecords(@Body body: PParam): Observable<ResponseBody<List<MedicalRecordRes>>>

    @POST("/cloud/patient/cardNo")
    fun getPatientCardNo(@Body body: PParam): Observable<ResponseBody<PatientCardNO>>

    /**
     * yc reports take CheckInspectParam. The nde lists below take NDECheckInspectParam and have
     * separate inspect and check endpoints, but return the same reply type.
     */
    @POST("/cloud/report/yc/list")
    fun reqYcCheckReportList(@Body body: CheckInspectParam): Observable<ResponseBody<CheckInspectListData>>

    @POST("/cloud/report/nde/inspectList")
    fun reqNdeInspectReportList(@Body body: NDECheckInspectParam): Observable<ResponseBody<CheckInspectListData>>

    @POST("/cloud/report/nde/checkList")
    fun reqNdeCheckReportList(@Body body: NDECheckInspectParam): Observable<ResponseBody<CheckInspectListData>>

    /**
     * Map values are nullable, so a missing id can be put in the map as null.
     */
    @POST("/cloud/report/detail")
    fun reportDetail(@Body body: Map<String, String?>): Observable<ResponseBody<InspectionReportSubResEntity>>

    @POST("/cloud/prescription/history")
    fun historyPrescriptions(@Body body: HistoryPrescriptionReq): Observable<ResponseBody<HistoryPrescriptionList>>

    /**
     * Returns one ContentBean; admissionPrescriptions returns a list of the same type.
     */
    @POST("/cloud/prescription/detail")
    fun prescriptionDetail(@Body body: Map<String, String?>): Observable<ResponseBody<ContentBean>>

    @POST("/cloud/medicalrecord/doctorMedicalRecordInfo")
    fun getDoctorMedicalRecordsInfo(@Body body: NetReqBody): Observable<ResponseBody<MedicalRecordInfoRes>>

    @POST("/cloud/prescription/byAdmission")
    fun admissionPrescriptions(@Body body: Map<String, String?>): Observable<ResponseBody<List<ContentBean>>>

    /**
     * Unlike the detail lookups, these two maps take non-null strings.
     */
    @POST("/cloud/medicalrecord/searchDiagnosis")
    fun searchDiagnosis(@Body body: Map<String, String>): Observable<ResponseBody<SearchDiagnoRes>>

    @POST("/cloud/medicalrecord/searchTcmName")
    fun searchTcmName(@Body body: Map<String, String>): Observable<ResponseBody<SearchDiagnoRes>>

    /**
     * The reply is a plain string, not a structured object.
     */
    @POST("/cloud/medicalrecord/isPrecision")
    fun isPrecision(@Body body: MedicalRecordSendReqEntity): Observable<ResponseBody<String>>
}
