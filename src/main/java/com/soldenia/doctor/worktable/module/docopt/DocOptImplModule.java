/*
 * Wraps ScheduleApi for the schedule screens. Each method gets the client from createFitApi,
 * issues the request and applies SchedulesSwitch.applySchedulers() before returning the
 * Observable. The Retrofit Observable underneath makes its request when subscribed.
 */
package com.soldenia.doctor.worktable.module.docopt;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.ScheduleApi;
import com.soldenia.doctor.worktable.entity.ReqYaoShiEntity;
import com.soldenia.doctor.worktable.entity.ScheduListResEntity;
import com.soldenia.doctor.worktable.entity.res.ScheduResEntity;

import java.util.List;

import io.reactivex.Observable;

/**
 * 医生排班
 */
public class DocOptImplModule extends BaseModel {

    /**
     * type goes to the query unchanged; no range check is made here.
     */
    public Observable<ResponseBody<List<ScheduResEntity>>> reqScheduleManagerList(int type) {
        return createFitApi(ScheduleApi.class).reqScheduleManagerList(type).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * Both dates are passed as strings without parsing, so they must already be in the format the
     * server reads.
     */
    public Observable<ResponseBody<List<ScheduListResEntity>>> reqScheduleList(String startDate, String endDate) {
        return createFitApi(ScheduleApi.class).reqScheduleList(startDate, endDate).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<List<ScheduResEntity>>> reqYaoShiScheduleList(ReqYaoShiEntity entity) {
        return createFitApi(ScheduleApi.class).reqYaoShiScheduleList(entity).compose(SchedulesSwitch.applySchedulers());
    }
}
