/*
 * Declares Retrofit endpoints for the drug catalogue: a paged drug search posted as a JSON body,
 * and two dictionaries of usages and frequencies. Each dictionary is requested by a query
 * parameter on a POST.
 */
package com.tormeria.doctor.medicloud.api;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.medicloud.entity.req.PagingListEntity;
import com.tormeria.doctor.medicloud.entity.res.bg_zy.DrugUsageList;
import com.tormeria.doctor.medicloud.entity.res.bg_zy.PagPinModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** BD 中药：分页查药、用法与频次字典 */
public interface BGZYApi {

    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/pagingList")
    Observable<ResponseBody<PagPinModel>> getPagingList(@Body PagingListEntity req);

    /**
     * useType goes in the URL query string even though the method is POST, and no body is sent.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/drugUsageList")
    Observable<ResponseBody<List<DrugUsageList>>> getDrugUsageList(@Query("useType") String useType);

    /**
     * Returns the same DrugUsageList element type as the usage list, selected by drugType.
     */
    @POST("/cloud/medicalcloud/api/manage/drugItem/v1/frequencyList")
    Observable<ResponseBody<List<DrugUsageList>>> getFrequencyList(@Query("drugType") String drugType);
}
