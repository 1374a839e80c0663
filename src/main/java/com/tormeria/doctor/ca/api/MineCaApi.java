/*
 * Declares the Retrofit endpoints for CA status, the MZJH user, authorization and signing records,
 * visit details and the prescription audit. Each returns an RxJava Observable of the shared
 * ResponseBody wrapper. ByModel and MZJHModel create this interface with createFitApi and add
 * scheduler switching. Paths begin with a slash, so Retrofit resolves them against the host of the
 * base URL.
 */
package com.tormeria.doctor.ca.api;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.ca.entity.CARequestBody;
import com.tormeria.doctor.ca.entity.DoctorStatusEntity;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;

import com.tormeria.doctor.ca.entity.mzjh.AppAuthorizeEntity;
import com.tormeria.doctor.ca.entity.mzjh.AuditResultResEntity;
import com.tormeria.doctor.ca.entity.mzjh.PatientInfoCardEntity;
import com.tormeria.doctor.ca.entity.mzjh.RationalUseDrugEntity;
import com.tormeria.doctor.ca.entity.mzjh.SaveCertRecordEntity;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人中心查询的 CA 状态
 */
public interface MineCaApi {

    /** 医网信（BJCA）医生状态 */
    @GET("/cloud/ca/by/doctorStatus")
    Observable<ResponseBody<DoctorStatusEntity>> getByDoctorIdAndHospitalId(@Query("doctorId") String doctorId, @Query("hospitalId") String hospitalId);

    /** MZJH 用户与证书 */
    @POST("/cloud/ca/mzjh/userInfo")
    Observable<ResponseBody<MzjhUserRespVO>> getMzjhUserInfo(@Body EmpowerEntity body);

    /** 医网信（BJCA）处方签名状态 */
    @POST("/cloud/ca/by/recipeStatus")
    Observable<ResponseBody<String>> getRecStatus(@Body CARequestBody<String> body);

    /** 就诊详情（诊断 icdCode、icdName、中医诊断 tcmCode） */
    @POST("/cloud/hospital/api/admission/v1/findByIdDetails")
    Observable<ResponseBody<Object>> findByIdDetails(@Body PatientInfoCardEntity body);

    /**
     * Posts the app code and returns untyped data, which the caller must interpret itself.
     */
    @POST("/cloud/ca/mzjh/authorizeCode")
    Observable<ResponseBody<Object>> getAuthorizeCode(@Body AppAuthorizeEntity body);

    /**
     * Sends one signing record of doctor, organ, message and sign value; the response data is
     * untyped.
     */
    @POST("/cloud/ca/mzjh/saveCertRecord")
    Observable<ResponseBody<Object>> saveCertRecord(@Body SaveCertRecordEntity body);

    /**
     * Returns the audit outcome as a result, a level and a list of messages.
     */
    @POST("/cloud/medicalcloud/api/prescription/v1/rationalUseDrug")
    Observable<ResponseBody<AuditResultResEntity>> rationalUseDrug(@Body RationalUseDrugEntity body);
}
