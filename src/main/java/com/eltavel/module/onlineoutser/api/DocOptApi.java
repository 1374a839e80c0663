/*
 * Retrofit interface for the outpatient consultation endpoints: organization fuzzy search,
 * electronic prescription detail over two routes, and the doctor's inquiry record list and detail.
 * Paths with an {appCode} segment take it from the matching @Path argument, so one method can
 * reach different service prefixes. Each call returns an RxJava Observable wrapping a
 * ResponseBody, and the request is sent only when that Observable is subscribed. Request bodies
 * are serialized by the converter configured on the Retrofit instance that creates this interface.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.EleRecipeDetailsResEntity;
import com.eltavel.module.onlineoutser.data.HospitalList;
import com.eltavel.module.onlineoutser.data.req.NetinDetailBody;
import com.eltavel.module.onlineoutser.data.req.NetinQuiryReqBody;
import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity;
import com.eltavel.module.onlineoutser.data.res.FuzzyQueryOrgansEntity;
import com.eltavel.module.onlineoutser.data.res.NetinQuiryListResEntity;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Description: 门诊接诊端接口
 */
public interface DocOptApi {

    /**
     * Posts the HospitalList as the request body and returns the matching organizations as a list
     * inside the ResponseBody.
     */
    @POST("/cloud/doctorbasedata/organization/fuzzyQueryOrgans")
    public Observable<ResponseBody<List<FuzzyQueryOrgansEntity>>> fuzzyQueryOrgans(@Body HospitalList body);

    //获取电子处方详情
    @POST("/cloud/medicalcloud/api/prescription/v1/presDetail")
    public Observable<ResponseBody<EleRecipeDetailsResEntity>> getEleRecipeDetails(@Body HashMap<String, String> params);

    //获取电子处方详情
    @POST("/prescription/{appCode}/api/prescription/v1/presDetail")
    public Observable<ResponseBody<EleRecipeDetailsResEntity>> getEleRecipeDetailsNDE(@Body HashMap<String, String> params, @Path("appCode") String appCode);

    /**
     * 询问记录列表获取
     *
     * @param body
     * @return
     */
    @POST("/{appCode}/netinquiry/order/doctorNetinquiryList")
    Observable<ResponseBody<NetinQuiryListResEntity>> doctorNetinquiryList(@Path("appCode") String appCode, @Body() NetinQuiryReqBody body);

    /**
     * 询问记录详细获取
     *
     * @param body
     * @return
     */
    @POST("/{appCode}/netinquiry/admission/queryDocAdvisoryDetail")
    Observable<ResponseBody<AdvisoryDetailResEntity>> queryDocAdvisoryDetail(@Path("appCode") String appCode, @Body() NetinDetailBody body);
}
