/*
 * Implements the pharmacist review calls through its own Retrofit interface. review posts the
 * caller's map unchanged, while reviewList builds its request body itself. Both go through
 * createFitApi and SchedulesSwitch.applySchedulers.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.entity.res.PrescriptionReviewListResEntity;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PrescriptionReviewModuleImpl extends BaseModel implements PrescriptionReviewModule {

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root and ignores any
     * path in the base URL.
     */
    interface ReviewApi {
        @POST("/cloud/medicalcloud/api/prescription/v1/review")
        Observable<ResponseBody<Object>> review(@Body HashMap<String, String> map);

        @POST("/cloud/recipe/review/list")
        Observable<ResponseBody<PrescriptionReviewListResEntity>> reviewList(@Body HashMap<String, Object> map);
    }

    @Override
    public Observable<ResponseBody<Object>> review(HashMap<String, String> map) {
        return createFitApi(ReviewApi.class).review(map).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody<PrescriptionReviewListResEntity>> reviewList(int status, int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // doctorId is read from VertifyDataUtil at call time, and the three ints go in as boxed
        // numbers; for example, status 1, page 1 and size 10 give a body with those four keys.
        map.put("doctorId", VertifyDataUtil.getInstance().getDoctorId());
        map.put("status", status);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return createFitApi(ReviewApi.class).reviewList(map).compose(SchedulesSwitch.applySchedulers());
    }
}
