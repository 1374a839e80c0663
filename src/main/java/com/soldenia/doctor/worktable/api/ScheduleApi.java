package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.worktable.entity.ReqYaoShiEntity;
import com.soldenia.doctor.worktable.entity.ScheduListResEntity;
import com.soldenia.doctor.worktable.entity.res.ScheduResEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 医生排班接口
 */
public interface ScheduleApi {

    /** 我的排班（type：2 咨询，3 复诊） */
    @GET("/cloud/doctorbasedata/schedule/myScheduleList")
    Observable<ResponseBody<List<ScheduResEntity>>> reqScheduleManagerList(@Query("type") int type);

    /** 日期区间内的排班列表 */
    @GET("/cloud/doctorbasedata/schedule/scheduleList")
    Observable<ResponseBody<List<ScheduListResEntity>>> reqScheduleList(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /** 我的排班（药师） */
    @POST("/cloud/doctorbasedata/schedule/yaoShiScheduleList")
    Observable<ResponseBody<List<ScheduResEntity>>> reqYaoShiScheduleList(@Body ReqYaoShiEntity entity);
}
