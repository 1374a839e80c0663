/*
 * Declares the Retrofit endpoints for drug search, drug usage details, the drug record list and
 * its edits, and prescription editing, checking and listing. It also covers refunds and
 * consultation detail. Each method sends a POST and returns an RxJava Observable of a ResponseBody
 * wrapper, so the request is made only when the caller subscribes. Paths with a leading slash
 * replace any path on the base URL, while the refund path has no leading slash and is resolved
 * relative to it. Each {appCode} segment is filled from the matching @Path argument.
 */
package com.tormeria.doctor.medicloud.api;

import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.medicloud.entity.EditMainModel;
import com.eltavel.module.onlineoutser.data.req.NetinDetailBody;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.req.EleRecipeListEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.eltavel.module.onlineoutser.data.res.AdvisoryDetailResEntity;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.entity.res.CountDrugDayEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;
import com.tormeria.doctor.medicloud.entity.res.DurgManualResEntity;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;
import com.tormeria.doctor.medicloud.entity.res.NewDrugUseEntity;
import com.tormeria.doctor.medicloud.entity.res.ObtainDrugListEntity;
import com.tormeria.doctor.medicloud.entity.res.PreListEntity;
import com.tormeria.doctor.medicloud.entity.res.RefundDrug;
import com.google.gson.JsonObject;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.model.BGFindDrugItemByDrugAlias;
import com.soldenia.common.byh.entity.model.DeleteDrugInfo;
import com.soldenia.common.byh.entity.model.FindDrugItemByDrugAlias;
import com.soldenia.common.byh.entity.model.FindDrugRecord;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.byh.entity.model.ResqDetails;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {

    /**
     * This uses the same endpoint as getBGQueryDurg; only the request body type differs.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/findDrugItemByDrugAlias")
    Observable<ResponseBody<DrugAdviceQueryDrugResEntity>> getQueryDurg(@Body FindDrugItemByDrugAlias drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/detail")
    Observable<ResponseBody<DrugUsageDicResEntity>> getTypeList(@Body ResqDetails drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/findDrugRecord")
    Observable<ResponseBody<DrugAdviceShoppingResEntity>> getShoppingList(@Body FindDrugRecord drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/findDrugRecordDetail")
    Observable<ResponseBody<List<CheckAdviceDetailsResEntity>>> getAdviceList(@Body GetAdviceList drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/deleteDrugRecordDetail")
    Observable<ResponseBody<String>> deleteDrugInfo(@Body DeleteDrugInfo drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/updateDrugRecordDetail")
    Observable<ResponseBody<String>> updateDrugInfo(@Body CheckAdviceUpdateEntity drugAlias);

    @POST("/cloud/medicalcloud/api/electricityPre/v1/getPreList")
    Observable<ResponseBody<List<CheckAdviceDetailsResEntity>>> getPreList(@Body PreListEntity drugAlias);

    /**
     * The server's day count arrives as a boxed Integer inside the wrapper.
     */
    @POST("/cloud/medicalcloud/api/electricityPre/countDrugDay")
    Observable<ResponseBody<Integer>> countDrugDay(@Body CountDrugDayEntity drugAlias);

    /**
     * The first path segment comes from the caller's appCode instead of the fixed cloud prefix
     * used by most other calls.
     */
    @POST("/{appCode}/medicalcloud/api/prescription/v1/editMain")
    Observable<ResponseBody<EditMainRespsone>> editMain(@Path("appCode") String appCode, @Body EditMainModel drugAlias);

    //处方审核
    @POST("/cloud/medicalcloud/api/prescription/v1/checkPrescription")
    Observable<ResponseBody<RationalDrugEntity>> checkPrescription(@Body ObtainPresEntity drugAlias);

    //处方审核
    @POST("/cloud/medicalcloud/api/prescription/v1/checkObtainPres")
    Observable<ResponseBody<YCHLYYModel>> ycCheckPrescription(@Body ObtainPresEntity drugAlias);

    //获取处方单笔信息
    @POST("/cloud/medicalcloud/api/prescription/v1/obtainPres")
    Observable<ResponseBody<Object>> ycObtainPres(@Body YCHLYYEntity drugAlias);

    //处方退款
    @POST("NCZK/netinquiry/zkbg/refund")
    Observable<ResponseBody<Object>> refundDrug(@Body RefundDrug o);

    /**
     * The response is typed as Object, leaving the shape of the paged list to the caller. The NDE
     * variant below sends the same body under a prescription prefix followed by appCode.
     */
    @POST("/cloud/medicalcloud/api/prescription/v1/pagingList/doctor")
    Observable<ResponseBody<Object>> getEleRecipeList(@Body EleRecipeListEntity drugAlias);

    @POST("/prescription/{appCode}/api/prescription/v1/pagingList/doctor")
    Observable<ResponseBody<Object>> getEleRecipeListNDE(@Body EleRecipeListEntity drugAlias, @Path("appCode") String appCode);

    /**
     * The request body is a free-form map, so its keys and values are not checked at compile time.
     */
    @POST("/cloud/medicalcloud/api/prescription/v1/presDetail")
    Observable<ResponseBody<EleRecipeDetailsResEntity>> getEleRecipeDetails(@Body HashMap<String, Object> drugAlias);

    @POST("/prescription/{appCode}/api/prescription/v1/presDetail")
    Observable<ResponseBody<EleRecipeDetailsResEntity>> getEleRecipeDetailsNDE(@Body HashMap<String, Object> drugAlias, @Path("appCode") String appCode);


    /**
     * The v2 detail call takes a NewDrugUseEntity but returns the same DrugUsageDicResEntity as
     * getTypeList, the type whose frequency list NDEPinCiAdapter displays.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/v2/detail")
    Observable<ResponseBody<DrugUsageDicResEntity>> drugItemDetails(@Body NewDrugUseEntity drugAlias);


    @POST("/cloud/medicalcloud/api/manage/drugItem/saveDrugRecord")
    Observable<ResponseBody<String>> addSingleDrugUsage(@Body DrugAdviceUsageEntity entity);

    /**
     * The type is sent as a URL query parameter, and no request body is sent.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/findDrugUnitByType")
    Observable<ResponseBody<List<DurgManualResEntity>>> findDrugUnitByType(@Query("type") int type);

    /**
     * The caller builds the raw Gson JsonObject body, and the count comes back as a Double.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/countDrugNums")
    Observable<ResponseBody<Double>> getDrugNum(@Body JsonObject entity);

    /**
     * appCode fills the first path segment for the consultation detail lookup.
     */
    @POST("/{appCode}/netinquiry/admission/queryDocAdvisoryDetail")
    Observable<ResponseBody<AdvisoryDetailResEntity>> queryDocAdvisoryDetail(@Path("appCode") String appCode, @Body NetinDetailBody drugAlias);

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/findDrugItemByDrugAlias")
    Observable<ResponseBody<DrugAdviceQueryDrugResEntity>> getBGQueryDurg(@Body BGFindDrugItemByDrugAlias drugAlias);

    /**
     * The v2 search takes an ObtainDrugListEntity body but returns the same result type as the v1
     * searches.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/v2/findDrugItemByDrugAlias")
    Observable<ResponseBody<DrugAdviceQueryDrugResEntity>> getV2QueryDurg(@Body ObtainDrugListEntity drugAlias);

}
