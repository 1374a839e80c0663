/*
 * Retrofit endpoints under the appCode prefix for a doctor's opinion templates and for submitting
 * an opinion. Listing and deleting send a SuggModelReq. Adding and updating send the template item
 * itself, which is the same SuggModelItemRes type the list returns.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.req.SuggModelReq;
import com.eltavel.module.onlineoutser.data.req.SuggSubmitReq;
import com.eltavel.module.onlineoutser.data.res.SuggModelItemRes;
import com.soldenia.common.base.ResponseBody;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 诊疗意见模板与意见提交
 */
public interface SuggModelApi {

    @POST("/{appCode}/netinquiry/template/queryTemplateList")
    Observable<ResponseBody<List<SuggModelItemRes>>> queryTemplateList(@Path("appCode") String appCode, @Body SuggModelReq body);

    @POST("/{appCode}/netinquiry/template/addTemplate")
    Observable<ResponseBody<Object>> addTemplate(@Path("appCode") String appCode, @Body SuggModelItemRes body);

    @POST("/{appCode}/netinquiry/template/updateTemplate")
    Observable<ResponseBody<Object>> updateTemplate(@Path("appCode") String appCode, @Body SuggModelItemRes body);

    @POST("/{appCode}/netinquiry/template/deleteTemplate")
    Observable<ResponseBody<Object>> deleteTemplate(@Path("appCode") String appCode, @Body SuggModelReq body);

    /**
     * Posts to the admission path rather than the template path, because it records an opinion on
     * an inquiry order.
     */
    @POST("/{appCode}/netinquiry/admission/submitMedicalOpinion")
    Observable<ResponseBody<Object>> submitMedicalOpinion(@Path("appCode") String appCode, @Body SuggSubmitReq body);
}
