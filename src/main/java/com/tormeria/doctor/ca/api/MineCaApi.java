package com.tormeria.doctor.ca.api;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.ca.entity.CARequestBody;
import com.tormeria.doctor.ca.entity.DoctorStatusEntity;
import com.tormeria.doctor.ca.entity.mzjh.EmpowerEntity;
import com.tormeria.doctor.ca.entity.mzjh.MzjhUserRespVO;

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
}
