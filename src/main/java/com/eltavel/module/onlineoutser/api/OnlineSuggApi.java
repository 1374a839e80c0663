/*
 * A single Retrofit POST that submits a refund appeal under the appCode prefix with an
 * AppPealAddReq body. The reply is typed Object, so no content is read.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.req.AppPealAddReq;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 退款申诉
 */
public interface OnlineSuggApi {

    @POST("/{appCode}/netinquiry/appeal/addExitMoneyAppeal")
    Observable<ResponseBody<Object>> addExitMoneyAppeal(@Path("appCode") String appCode, @Body AppPealAddReq body);
}
