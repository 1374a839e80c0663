/*
 * One Retrofit POST whose path takes appCode and action, sending any body object and emitting a
 * BaseResponse with its data left as raw JSON.
 */
package com.eltavel.module.onlineoutser.base;

import com.google.gson.JsonElement;
import com.eltavel.module.onlineoutser.data.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * BHHttp 的问诊单操作接口，接口名由请求决定
 */
public interface BHHttpApi {

    @POST("/{appCode}/netinquiry/admission/{action}")
    Observable<BaseResponse<JsonElement>> post(@Path("appCode") String appCode, @Path("action") String action, @Body Object body);
}
