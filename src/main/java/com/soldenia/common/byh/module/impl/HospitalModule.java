/*
 * Implements IHospitalModule over HospitalApi: each call builds the API with
 * BaseModel.createFitApi and returns that request's Observable with SchedulesSwitch's schedulers
 * applied, adding nothing else to the server response.
 */
package com.soldenia.common.byh.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.api.HospitalApi;
import com.soldenia.common.byh.entity.MenuDepartmentList;
import com.soldenia.common.byh.module.IHospitalModule;
import com.soldenia.common.util.SchedulesSwitch;

import java.util.List;

import io.reactivex.Observable;

public class HospitalModule extends BaseModel implements IHospitalModule {

    @Override
    public Observable<ResponseBody<List<MenuDepartmentList>>> getStandardDepartment() {
        return createFitApi(HospitalApi.class).getStandardDepartment().compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<List<MenuDepartmentList>>> getHospitalAllDepartmentList(long hospitalId, Long userId) {
        // hospitalId is a primitive and is always sent; userId is boxed, may be null and is passed
        // on as it is.
        return createFitApi(HospitalApi.class).getHospitalAllDepartmentList(hospitalId, userId).compose(SchedulesSwitch.applySchedulers());
    }
}
