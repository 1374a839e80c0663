/*
 * Handles education records and bank-card binding for the doctor profile. Every method follows one
 * pattern: get the DoctorProfileApi client from createFitApi, call the matching endpoint and apply
 * SchedulesSwitch.applySchedulers(). The Retrofit Observable underneath makes its request when
 * subscribed.
 */
package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.DoctorProfileApi;
import com.soldenia.doctor.worktable.entity.BoundBankCardsInfoEntity;
import com.soldenia.doctor.worktable.entity.EduSubInfoBody;

import java.util.List;

import io.reactivex.Observable;

/** 毕业院校与银行卡的请求 */
public class DoctorProfileModule extends BaseModel {

    /**
     * Returns the doctor's records as EduSubInfoBody items, the same type that addEduInfo and
     * updateEduInfo send back.
     */
    public Observable<ResponseBody<List<EduSubInfoBody>>> getEducationInfo(String doctorId) {
        return createFitApi(DoctorProfileApi.class).getEducationInfo(doctorId).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<Object>> addEduInfo(EduSubInfoBody body) {
        return createFitApi(DoctorProfileApi.class).addEduInfo(body).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<Object>> updateEduInfo(EduSubInfoBody body) {
        return createFitApi(DoctorProfileApi.class).updateEduInfo(body).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * Deletion takes the record id as a String, while EduSubInfoBody holds id as an int, so
     * callers convert it first.
     */
    public Observable<ResponseBody<Object>> deleteEduInfo(String id) {
        return createFitApi(DoctorProfileApi.class).deleteEduInfo(id).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<BoundBankCardsInfoEntity>> getBankCard(String doctorId) {
        return createFitApi(DoctorProfileApi.class).getBankCard(doctorId).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * The body's doctorId can only be filled through its setter, so it is set before this call.
     */
    public Observable<ResponseBody<Object>> bindBankCard(BoundBankCardsInfoEntity body) {
        return createFitApi(DoctorProfileApi.class).bindBankCard(body).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * Unbinding is keyed by doctorId alone, not by card number.
     */
    public Observable<ResponseBody<Object>> unbindBankCard(String doctorId) {
        return createFitApi(DoctorProfileApi.class).unbindBankCard(doctorId).compose(SchedulesSwitch.applySchedulers());
    }
}
