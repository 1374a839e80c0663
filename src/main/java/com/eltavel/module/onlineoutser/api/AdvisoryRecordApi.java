/*
 * Retrofit interface with one POST that fetches a doctor's consultation records. The appCode path
 * segment selects the application, and the QueryAdvisoryRecordReq body is serialized by Retrofit's
 * converter.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.AdvisoryEntity;
import com.eltavel.module.onlineoutser.data.QueryAdvisoryRecordReq;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 医生的问诊记录
 */
public interface AdvisoryRecordApi {
    @POST("/{appCode}/netinquiry/admission/queryAdvisoryRecord")
    Observable<ResponseBody<AdvisoryEntity>> queryAdvisoryRecord(@Path("appCode") String appCode, @Body QueryAdvisoryRecordReq body);
}
