/*
 * Retrofit interface with one POST that looks up prescription information by admission id, sending
 * an NdeDisgnosEntity to a path whose first segment is the caller's appCode; the reply payload
 * stays untyped as Object.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.diagnos_up.entity.NdeDisgnosEntity;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NdeApi {
    /**
     * NDE，根据就诊id查询处方信息
     */
    @POST("/{appCode}/api/prescription/v1/getPrescInfoByAdmId")
    Observable<ResponseBody<Object>> getMessageList(@Body NdeDisgnosEntity ndeDisgnosEntity, @Path("appCode") String appCode);

}
