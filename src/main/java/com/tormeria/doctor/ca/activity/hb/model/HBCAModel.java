/*
 * Fetches the current doctor's HB CA certificate record through a Retrofit interface that returns
 * RxJava Observables.
 */
package com.tormeria.doctor.ca.activity.hb.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.ca.activity.hb.resp.HbcaCertModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** HB CA：医生的证书（含签名图片地址） */
public class HBCAModel extends BaseModel {

    interface HBApi {
        @GET("/cloud/ca/hb/cert")
        Observable<ResponseBody<HbcaCertModel>> getCaCert(@Query("doctorId") String doctorId);
    }

    /**
     * The doctor id is read when this method is called. The request itself runs only when the
     * returned Observable is subscribed.
     */
    public Observable<ResponseBody<HbcaCertModel>> getCaCert() {
        return createFitApi(HBApi.class).getCaCert(VertifyDataUtil.getInstance().getDoctorId())
                .compose(SchedulesSwitch.applySchedulers());
    }
}
