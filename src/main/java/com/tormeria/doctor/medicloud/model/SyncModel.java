/*
 * Asks SyncApi to sync one prescription with HIS, sending presId together with the appCode read
 * from VertifyDataUtil at call time and applying SchedulesSwitch.applySchedulers.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.api.SyncApi;

import io.reactivex.Observable;

/** HIS 处方同步（SyncApi） */
public class SyncModel extends BaseModel {

    public Observable<ResponseBody<Object>> sync(String presId) {
        return createFitApi(SyncApi.class).sync(VertifyDataUtil.getInstance().getAppCode(), presId)
                .compose(SchedulesSwitch.applySchedulers());
    }
}
