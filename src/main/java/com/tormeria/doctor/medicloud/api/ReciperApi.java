/*
 * Declares one Retrofit call that posts an ObtainPresEntity as a JSON body and returns an untyped
 * ResponseBody.
 */
package com.tormeria.doctor.medicloud.api;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** 开方：提交签名后的处方 */
public interface ReciperApi {

    @POST("/cloud/medicalcloud/api/prescription/v1/obtainPres")
    Observable<ResponseBody<Object>> obtainPres(@Body ObtainPresEntity entity);
}
