/*
 * Implements IOrderModule with three workbench statistics calls on WorktableApi. Each call is
 * keyed by the logged-in doctor's id and passed through SchedulesSwitch.applySchedulers().
 * WorkTablePresenter uses the today-work and today-subscribe calls.
 */
package com.soldenia.doctor.worktable.module.impl2;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.WorktableApi;
import com.soldenia.doctor.worktable.entity.res.TodayWorkInfoRes;
import com.soldenia.doctor.worktable.entity.res.WorkbenchInfoRes;
import com.soldenia.doctor.worktable.module.IOrderModule;

import io.reactivex.Observable;

/**
 * 工作台统计（当前登录医生）
 */
public class BHOrderModule extends BaseModel implements IOrderModule {

    @Override
    public Observable<ResponseBody<WorkbenchInfoRes>> getWorkbenchInfo() {
        // VertifyDataUtil is queried on every call rather than cached, so a change of logged-in
        // doctor is seen by the next request.
        return createFitApi(WorktableApi.class).getWorkbenchInfo(VertifyDataUtil.getInstance().getDoctorId())
                .compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<TodayWorkInfoRes>> getTodayWorkInfo() {
        return createFitApi(WorktableApi.class).getTodayWorkInfo(VertifyDataUtil.getInstance().getDoctorId())
                .compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<Integer>> getTodaySubscribeInfo() {
        // The answer is a single Integer wrapped in ResponseBody.
        return createFitApi(WorktableApi.class).getTodaySubscribeInfo(VertifyDataUtil.getInstance().getDoctorId())
                .compose(SchedulesSwitch.applySchedulers());
    }
}
