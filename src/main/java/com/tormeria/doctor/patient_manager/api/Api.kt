/*
 * Declares the Retrofit endpoints for patient management: ID card recognition and checks, labels,
 * diagnosis search, patient groups, doctor and patient relations, report handling, patient lookup
 * and chat creation. Every method returns an RxJava Observable of ResponseBody around the typed
 * payload, and the request runs only when a caller subscribes. POST methods send their request
 * object as the body, serialized by the converter of the Retrofit instance that builds this
 * interface, while GET methods pass plain query parameters.
 */
package com.tormeria.doctor.patient_manager.api

import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.entity.model.DeleteDocRelationGroupNew
import com.soldenia.common.byh.entity.model.IdCardInfo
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
import com.tormeria.doctor.patient_manager.entity.res.IdCardVerifyRes
import com.tormeria.doctor.patient_manager.entity.res.PatientCardNO
import com.tormeria.doctor.patient_manager.entity.res.PatientGroupMyRes
import com.tormeria.doctor.patient_manager.entity.res.PatientReportsRes
import com.tormeria.doctor.patient_manager.entity.res.SearchDiagnoRes
import com.tormeria.doctor.patient_manager.entity.res.SearchPatientRes

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 患者管理接口
 */
interface Api {

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path segments the base URL carries.
     */
    @POST("/cloud/patientmanager/idcard/ocr")
    fun getIdCardInfo(@Body body: IdCardInfo): Observable<ResponseBody<IdCardInfoEntity>>

    /**
     * The name and card number travel as query parameters, so both become part of the request URL
     * rather than a body.
     */
    @GET("/cloud/patientmanager/idcard/verify")
    fun verifyIdCardInfo(@Query("name") name: String, @Query("cardNo") cardNo: String): Observable<ResponseBody<IdCardVerifyRes>>

    @POST("/cloud/patientmanager/label/save")
    fun saveHtLabel(@Body req: PatientLabelParam): Observable<ResponseBody<Any>>

    /**
     * The body carries only the search text. The payload gives a total and a list of ICD code and
     * name pairs.
     */
    @POST("/cloud/patientmanager/diagnosis/search")
    fun searchDiagnoResultList(@Body req: CloudDrugReq): Observable<ResponseBody<SearchDiagnoRes>>

    @POST("/cloud/patientmanager/group/add")
    fun addDocRelationGroupNew(@Body req: DocRelationGroupReqVo): Observable<ResponseBody<DocRelationGroupRespVo>>

    @POST("/cloud/patientmanager/group/delete")
    fun deleteDocRelationGroupNew(@Body req: DeleteDocRelationGroupNew): Observable<ResponseBody<Any>>

    @POST("/cloud/patientmanager/group/rename")
    fun updateRelationGroupName(@Body req: EditRelationGroupReq): Observable<ResponseBody<Any>>

    /**
     * The server receives the group ids in the order they appear in the body's list.
     */
    @POST("/cloud/patientmanager/group/sort")
    fun sortRelationGroup(@Body req: SortRelationGroupReqVo): Observable<ResponseBody<Any>>

    /**
     * Takes the doctor id first and the app code second, both as Strings.
     */
    @GET("/cloud/patientmanager/group/list")
    fun getDocRelationGroupList(@Query("doctorId") doctorId: String, @Query("appCode") appCode: String): Observable<ResponseBody<List<DocRelationGroupRespVo>>>

    /**
     * Takes the app code first, the reverse of getDocRelationGroupList. Since both parameters are
     * Strings, swapping the arguments still compiles.
     */
    @GET("/cloud/patientmanager/group/patients")
    fun myGroupPatientInfo(@Query("appCode") appCode: String, @Query("doctorId") doctorId: String): Observable<ResponseBody<List<PatientGroupMyRes>>>

    @POST("/cloud/patientmanager/relation/save")
    fun savePatientDoctorRelation(@Body req: AddPatientReq): Observable<ResponseBody<Any>>

    /**
     * PatientReportsActivity.load calls this. The two calls below send the same doctor id and
     * report id body, one to refuse and one to agree.
     */
    @GET("/cloud/patientmanager/report/list")
    fun selectPatientReport(@Query("doctorId") doctorId: String, @Query("appCode") appCode: String): Observable<ResponseBody<List<PatientReportsRes>>>

    @POST("/cloud/patientmanager/report/refuse")
    fun refusedReport(@Body req: DoctorArdeeReporeReqVo): Observable<ResponseBody<Any>>

    @POST("/cloud/patientmanager/report/agree")
    fun agreeReport(@Body req: DoctorArdeeReporeReqVo): Observable<ResponseBody<Any>>

    @GET("/cloud/patientmanager/patient/search")
    fun searchPatient(@Query("name") name: String, @Query("doctorId") doctorId: String): Observable<ResponseBody<List<SearchPatientRes>>>

    @POST("/cloud/patientmanager/relation/group")
    fun updateRelationGroup(@Body req: RelationGroupReqVo): Observable<ResponseBody<Any>>

    /**
     * Here doctorId is a Long, unlike the String ids used elsewhere, and the payload is a bare Int
     * count.
     */
    @GET("/cloud/patientmanager/report/untreated")
    fun getUntreatedCount(@Query("doctorId") doctorId: Long, @Query("appCode") appCode: String): Observable<ResponseBody<Int>>

    @GET("/cloud/patientmanager/relation/detail")
    fun getPatientInfoByPatientId(@Query("patientId") patientId: String, @Query("doctorId") doctorId: String): Observable<ResponseBody<DocPatientRelationRepVo>>

    /**
     * Mixes a query and a body: the app code goes in the URL, the doctor and patient ids go in the
     * body, and the payload is a String.
     */
    @POST("/cloud/patientmanager/chat/create")
    fun createPatientChat(@Query("appCode") appCode: String, @Body req: PatientChatParam): Observable<ResponseBody<String>>

    @POST("/cloud/patientmanager/patient/info")
    fun getHtPatientInfo(@Body req: PatientInfoParam): Observable<ResponseBody<HtPatientInfoData>>

    @POST("/cloud/patientmanager/relation/delete")
    fun deleteDoctorPatientRelation(@Body req: DeletePatInfoReq): Observable<ResponseBody<Any>>

    /**
     * Follows the same split as createPatientChat, with appCode in the query and only the patient
     * id in the body.
     */
    @POST("/cloud/patientmanager/patient/detail")
    fun getNDEPatientDetail(@Query("appCode") appCode: String, @Body req: NdePatientDetailParam): Observable<ResponseBody<NDEPatientDetailEntity>>

    @POST("/cloud/patientmanager/patient/cardno")
    fun getPatientCardNo(@Query("appCode") appCode: String, @Body req: PParam): Observable<ResponseBody<PatientCardNO>>
}
