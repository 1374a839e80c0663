/*
 * Declares Retrofit endpoints for service-package orders: a filtered list posted as a request
 * body, and one order's detail fetched by id, both as RxJava Observables.
 */
package com.soldenia.doctor.worktable.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.worktable.entity.req.SerPkgOrderListReq;
import com.soldenia.doctor.worktable.entity.res.SerPkgListResEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** 服务包订单 */
public interface PkgSerApi {
    /** 医生的服务包订单；statusList 为空时不按状态筛选 */
    @POST("/cloud/servicepkg/order/doctor/list")
    Observable<ResponseBody<List<SerPkgListResEntity>>> getDoctorServicepkgOrdeList(@Body SerPkgOrderListReq req);

    /**
     * Returns the same entity type as the list rows, looked up by the id query parameter.
     */
    @GET("/cloud/servicepkg/order/detail")
    Observable<ResponseBody<SerPkgListResEntity>> getServicepkgOrderDetail(@Query("id") String id);
}
