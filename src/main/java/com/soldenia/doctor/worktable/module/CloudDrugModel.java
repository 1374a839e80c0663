/*
 * Fetches the three worktable badge counts. Each method gets a WorktableApi client from
 * createFitApi, makes the call and applies SchedulesSwitch.applySchedulers() before returning the
 * Observable. The Retrofit Observable underneath makes its request when subscribed.
 */
package com.soldenia.doctor.worktable.module;

import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.WorktableApi;
import com.soldenia.doctor.worktable.entity.BaseResponse;
import com.soldenia.doctor.worktable.entity.v2.HeartRateUnReadNum;

import io.reactivex.Observable;

/**
 * 工作台角标：家庭医生待审核、患者报告、心率报告
 */
public class CloudDrugModel extends BaseModel {

    public Observable<BaseResponse<Integer>> getFamilyDoctorServerCheckSize(String appCode, String doctorId) {
        return createFitApi(WorktableApi.class).getFamilyDoctorServerCheckSize(appCode, doctorId).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<BaseResponse<Integer>> getPatientsUnCheckSize(String doctorId) {
        return createFitApi(WorktableApi.class).getPatientsUnCheckSize(doctorId).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * patientId is sent as a query parameter alongside doctorId, and Retrofit leaves a null value
     * out of the query.
     */
    public Observable<BaseResponse<HeartRateUnReadNum>> getHeartRateReportUnReadNum(String doctorId, String patientId) {
        return createFitApi(WorktableApi.class).getHeartRateReportUnReadNum(doctorId, patientId).compose(SchedulesSwitch.applySchedulers());
    }
}
