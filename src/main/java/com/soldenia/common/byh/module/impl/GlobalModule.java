/*
 * Requests the account status for a ReqWebBody through UserApi, which BaseModel.createFitApi
 * builds, and returns the LoginSuccess response Observable with SchedulesSwitch's schedulers
 * applied.
 */
package com.soldenia.common.byh.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.api.UserApi;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;

public class GlobalModule extends BaseModel {

    public Observable<ResponseBody<LoginSuccess>> getAccountStatus(ReqWebBody body) {
        return createFitApi(UserApi.class).getAccountStatus(body).compose(SchedulesSwitch.applySchedulers());
    }
}
