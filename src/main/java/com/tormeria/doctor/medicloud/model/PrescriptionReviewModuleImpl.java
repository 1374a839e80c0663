package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PrescriptionReviewModuleImpl extends BaseModel implements PrescriptionReviewModule {

    interface ReviewApi {
        @POST("/cloud/medicalcloud/api/prescription/v1/review")
        Observable<ResponseBody<Object>> review(@Body HashMap<String, String> map);
    }

    @Override
    public Observable<ResponseBody<Object>> review(HashMap<String, String> map) {
        return createFitApi(ReviewApi.class).review(map).compose(SchedulesSwitch.applySchedulers());
    }
}
