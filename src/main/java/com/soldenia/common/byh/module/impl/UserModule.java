/*
 * Doctor-profile requests over UserApi: one fetches expert info for a UserChanBody, the other
 * checks a doctor's added info for a doctor id and organ id; both get SchedulesSwitch's
 * schedulers.
 */
package com.soldenia.common.byh.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.api.UserApi;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.entity.req.UserChanBody;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;

public class UserModule extends BaseModel {

    public Observable<ResponseBody<ExpertInfoEntity>> getExpertInfos(UserChanBody body) {
        return createFitApi(UserApi.class).getExpertInfos(body).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * The raw ResponseBody has no type argument, so callers get only the wrapper with no typed
     * payload.
     */
    public Observable<ResponseBody> doctorAddInfoCheck(String doctorId, String organId) {
        return createFitApi(UserApi.class).doctorAddInfoCheck(doctorId, organId).compose(SchedulesSwitch.applySchedulers());
    }
}
