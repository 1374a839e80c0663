package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.worktable.entity.BaseResponse;
import com.soldenia.doctor.worktable.entity.PrescriptionReviewListEntity;
import com.soldenia.doctor.worktable.entity.req.PrescriptionReviewReq;
import com.soldenia.doctor.worktable.entity.res.PratisDataRes;
import com.soldenia.doctor.worktable.entity.res.TodayWorkInfoRes;
import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;
import com.soldenia.doctor.worktable.entity.v2.HeartRateUnReadNum;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 工作台接口
 */
public interface WorktableApi {

    /** 工作台统计 */
    @GET("/cloud/doctorbasedata/workbench/statistics")
    Observable<ResponseBody<WorkbenchInfoRes>> getWorkbenchInfo(@Query("doctorId") String doctorId);

    /** 执业管理：医生的服务开通情况 */
    @GET("/cloud/doctorbasedata/practice/serviceList")
    Observable<ResponseBody<List<PratisDataRes>>> reqPratisManagerList(@Query("doctorId") String doctorId);

    /** 处方审核列表 */
    @POST("/cloud/recipe/review/list")
    Observable<ResponseBody<PrescriptionReviewListEntity>> reviewList(@Body PrescriptionReviewReq req);

    /** 家庭医生待审核签约数 */
    @GET("/cloud/familydoctor/server/uncheck/size")
    Observable<BaseResponse<Integer>> getFamilyDoctorServerCheckSize(@Query("appCode") String appCode, @Query("doctorId") String doctorId);

    /** 患者未查看报告数 */
    @GET("/cloud/patient/report/uncheck/size")
    Observable<BaseResponse<Integer>> getPatientsUnCheckSize(@Query("doctorId") String doctorId);

    /** 心率报告未读数 */
    @GET("/cloud/heartrate/report/unread")
    Observable<BaseResponse<HeartRateUnReadNum>> getHeartRateReportUnReadNum(@Query("doctorId") String doctorId, @Query("patientId") String patientId);

    /** 工作台（旧版）今日统计：新申请、订单、会诊 */
    @GET("/cloud/doctorbasedata/workbench/today")
    Observable<ResponseBody<TodayWorkInfoRes>> getTodayWorkInfo(@Query("doctorId") String doctorId);

    /** 工作台（旧版）今日预约数 */
    @GET("/cloud/doctorbasedata/workbench/today/subscribe")
    Observable<ResponseBody<Integer>> getTodaySubscribeInfo(@Query("doctorId") String doctorId);
}
