/*
 * Sends a team switch through DoctorProfileApi. Unlike the other modules, the doctor id comes from
 * the caller, not from the logged-in session.
 */
package com.soldenia.doctor.worktable.module.impl2;

import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.DoctorProfileApi;

import io.reactivex.Observable;

/** 医生团队 */
public class TeamModule extends BaseModel {

    /** 切换当前团队 */
    public Observable<ResponseBody<Object>> switchTeam(String doctorId, String teamId) {
        return createFitApi(DoctorProfileApi.class).switchTeam(doctorId, teamId).compose(SchedulesSwitch.applySchedulers());
    }
}
