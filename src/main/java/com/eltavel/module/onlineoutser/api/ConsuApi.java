package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.OfficesRes;
import com.eltavel.module.onlineoutser.data.req.OfficesReq;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 医生在线/离线状态接口
 */
public interface ConsuApi {

    @POST("/{appCode}/netinquiry/doctor/getDoctorOfficeStatus")
    Observable<ResponseBody<OfficesRes>> getdoctorofficestatus(@Path("appCode") String appCode, @Body OfficesReq body);

    @POST("/{appCode}/netinquiry/doctor/officeOnlineOrOffline")
    Observable<ResponseBody<Object>> officeonlineoroffline(@Path("appCode") String appCode, @Body OfficesReq body);
}
