package com.soldenia.common.byh.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.req.UserChanBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 医生账号与资料接口
 */
public interface UserApi {

    /** 医生详细资料 */
    @POST("/cloud/doctoruser/cloudaccount/getexpertinfo")
    Observable<ResponseBody<ExpertInfoEntity>> getExpertInfos(@Body UserChanBody body);

    /** 医生补充信息校验 */
    @GET("/cloud/doctorbasedata/doctor/doctorAddInfoCheck")
    Observable<ResponseBody> doctorAddInfoCheck(@Query("doctorId") String doctorId, @Query("organId") String organId);

    /** 账号状态 */
    @POST("/cloud/doctoruser/cloudaccount/getaccountstatus")
    Observable<ResponseBody<LoginSuccess>> getAccountStatus(@Body ReqWebBody body);
}
