/*
 * Builds the service-package order requests and returns them as Observables. The list call wraps
 * the logged-in doctor's id and the status filter in a SerPkgOrderListReq, while the detail call
 * sends only the order id. Both calls go through PkgSerApi and SchedulesSwitch.applySchedulers().
 */
package com.soldenia.doctor.worktable.module.impl;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.soldenia.doctor.worktable.api.PkgSerApi;
import com.soldenia.doctor.worktable.entity.req.SerPkgOrderListReq;
import com.soldenia.doctor.worktable.entity.res.SerPkgListResEntity;

import java.util.List;

import io.reactivex.Observable;

/** 服务包订单的请求 */
public class PkgSerModule extends BaseModel {

    /** 当前医生的订单；statusArray 为 null 时取全部状态 */
    public Observable<ResponseBody<List<SerPkgListResEntity>>> getDoctorServicepkgOrdeList(List<Integer> statusArray) {
        // The doctor id is read from VertifyDataUtil on each call, so it follows whoever is logged
        // in when the request is built.
        SerPkgOrderListReq req = new SerPkgOrderListReq(VertifyDataUtil.getInstance().getDoctorId(), statusArray);
        return createFitApi(PkgSerApi.class).getDoctorServicepkgOrdeList(req).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<SerPkgListResEntity>> getServicepkgOrderDetail(String id) {
        return createFitApi(PkgSerApi.class).getServicepkgOrderDetail(id).compose(SchedulesSwitch.applySchedulers());
    }
}
