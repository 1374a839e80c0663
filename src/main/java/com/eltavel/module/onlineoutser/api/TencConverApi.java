/*
 * A single Retrofit POST under the appCode prefix that lists a doctor's group consultation
 * conversations as TencConverRes items, requested with a TencConverReq body.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.req.TencConverReq;
import com.eltavel.module.onlineoutser.data.res.TencConverRes;
import com.soldenia.common.base.ResponseBody;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 医生参与的会诊群聊
 */
public interface TencConverApi {
    @POST("/{appCode}/netinquiry/consultation/doctorTencConverList")
    Observable<ResponseBody<List<TencConverRes>>> getTencConverList(@Path("appCode") String appCode, @Body TencConverReq body);
}
