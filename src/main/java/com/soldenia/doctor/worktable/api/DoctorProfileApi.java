/*
 * Declares Retrofit endpoints for a doctor's team switch, education records and bank card. Each
 * returns an RxJava Observable wrapping a ResponseBody. GET calls pass ids as query parameters,
 * while add, update and bind send the entity as the request body.
 */
package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.worktable.entity.BoundBankCardsInfoEntity;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** 医生资料：团队、毕业院校、银行卡 */
public interface DoctorProfileApi {
    /** 切换当前团队 */
    @GET("/cloud/doctorbasedata/team/switchTeam")
    Observable<ResponseBody<Object>> switchTeam(@Query("doctorId") String doctorId, @Query("teamId") String teamId);

    /** 毕业院校列表 */
    @GET("/cloud/doctorbasedata/education/list")
    Observable<ResponseBody<List<EduSubInfoBody>>> getEducationInfo(@Query("doctorId") String doctorId);

    /**
     * Takes the same EduSubInfoBody type that the list endpoint returns.
     */
    @POST("/cloud/doctorbasedata/education/add")
    Observable<ResponseBody<Object>> addEduInfo(@Body EduSubInfoBody body);

    @POST("/cloud/doctorbasedata/education/update")
    Observable<ResponseBody<Object>> updateEduInfo(@Body EduSubInfoBody body);

    /**
     * Deletes by record id over GET, with the id as a query parameter.
     */
    @GET("/cloud/doctorbasedata/education/delete")
    Observable<ResponseBody<Object>> deleteEduInfo(@Query("id") String id);

    /** 医生绑定的银行卡；未绑定时 code 不是 200 */
    @GET("/cloud/doctorbasedata/bankcard/info")
    Observable<ResponseBody<BoundBankCardsInfoEntity>> getBankCard(@Query("doctorId") String doctorId);

    @POST("/cloud/doctorbasedata/bankcard/bind")
    Observable<ResponseBody<Object>> bindBankCard(@Body BoundBankCardsInfoEntity body);

    /**
     * Unbinds by doctor id alone, with no card details.
     */
    @GET("/cloud/doctorbasedata/bankcard/unbind")
    Observable<ResponseBody<Object>> unbindBankCard(@Query("doctorId") String doctorId);
}
