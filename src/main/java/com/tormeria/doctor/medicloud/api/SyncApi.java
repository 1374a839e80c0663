/*
 * Declares one Retrofit POST call that puts the app code into the URL path and sends the value
 * passed as presId as the clinicCode query parameter, returning an RxJava Observable.
 */
package com.tormeria.doctor.medicloud.api;

import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** HIS 处方同步：按门诊号把 HIS 开的处方取到平台 */
public interface SyncApi {

    @POST("/{appCode}/medicalcloud/api/prescription/v1/syncHisPres")
    Observable<ResponseBody<Object>> sync(@Path("appCode") String appCode, @Query("clinicCode") String presId);
}
