/*
 * Requests the doctor's practice service list through a WorktableApi client from createFitApi,
 * with SchedulesSwitch.applySchedulers() applied. Each item is a PratisDataRes.
 */
package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.WorktableApi;
import com.soldenia.doctor.worktable.entity.res.PratisDataRes;

import java.util.List;

import io.reactivex.Observable;

/**
 * 个人中心：执业管理
 */
public class MineCenterModuleImpl extends BaseModel {

    public Observable<ResponseBody<List<PratisDataRes>>> reqPratisManagerList(String doctorId) {
        return createFitApi(WorktableApi.class).reqPratisManagerList(doctorId).compose(SchedulesSwitch.applySchedulers());
    }
}
