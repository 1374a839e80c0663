/*
 * Creates MineCaApi through BaseModel's createFitApi on each call and returns the BJCA
 * doctor-status and recipe-status Observables with SchedulesSwitch applied. Nothing is subscribed
 * here, so a request starts only when the caller subscribes, and the caller also owns disposal.
 */
package com.tormeria.doctor.ca.model.by.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.ca.api.MineCaApi;
import com.tormeria.doctor.ca.entity.CARequestBody;
import com.tormeria.doctor.ca.entity.DoctorStatusEntity;

import io.reactivex.Observable;

public class ByModel extends BaseModel {

    public Observable<ResponseBody<DoctorStatusEntity>> getByDoctorIdAndHospitalId(String doctorId, String hospitalId) {
        return createFitApi(MineCaApi.class).getByDoctorIdAndHospitalId(doctorId, hospitalId).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<String>> getRecStatus(CARequestBody<String> body) {
        return createFitApi(MineCaApi.class).getRecStatus(body).compose(SchedulesSwitch.applySchedulers());
    }
}
