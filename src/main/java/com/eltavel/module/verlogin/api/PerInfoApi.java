/*
 * Retrofit interface with one GET call that lists a hospital's departments as SelZhicEntity items,
 * passing hospitalId as a query parameter.
 */
package com.eltavel.module.verlogin.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.SelZhicEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 医院科室
 */
public interface PerInfoApi {

    @GET("/hospital/api/v1/hospital_department/list")
    Observable<ResponseBody<List<SelZhicEntity>>> getDepartmentList(@Query("hospitalId") long hospitalId);
}
