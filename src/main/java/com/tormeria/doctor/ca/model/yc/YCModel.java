/*
 * Fetches a doctor's YC CA signature from the server, building the Retrofit YCApi through the base
 * model's createFitApi.
 */
package com.tormeria.doctor.ca.model.yc;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** YC CA：医生的签名图片地址 */
public class YCModel extends BaseModel {

    interface YCApi {
        @GET("/cloud/ca/yc/sign")
        Observable<ResponseBody<Object>> getSign(@Query("doctorId") String doctorId);
    }

    public Observable<ResponseBody<Object>> getSign(String doctorId) {
        // The shared scheduler transformer is applied here, so callers get an Observable that is
        // ready to subscribe.
        return createFitApi(YCApi.class).getSign(doctorId).compose(SchedulesSwitch.applySchedulers());
    }
}
