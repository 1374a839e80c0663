/*
 * Overrides two requests of the parent IM module with ImMsgApi endpoints. Each call builds an
 * ImMsgApi through createFitApi and passes the order id straight to the endpoint of the same name.
 * It then composes the result with SchedulesSwitch.applySchedulers before returning the
 * Observable.
 */
package com.eltavel.lib.byhim.module.impl2;

import com.eltavel.lib.byhim.api.v2.ImMsgApi;
import com.eltavel.lib.byhim.module.impl.ImMsgImplModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.ImConsulationEntity;
import com.soldenia.common.util.SchedulesSwitch;

import io.reactivex.Observable;

public class BHImMsgImplModule extends ImMsgImplModule {

    @Override
    public Observable<ResponseBody<ImConsulationEntity>> reqConsulationInfoByOrderId(String orderId) {
        return createFitApi(ImMsgApi.class).reqConsulationInfoByOrderId(orderId).compose(SchedulesSwitch.applySchedulers());
    }

    @Override
    public Observable<ResponseBody> reqTuwenExpertAccept(String orderId) {
        return createFitApi(ImMsgApi.class).reqTuwenExpertAccept(orderId).compose(SchedulesSwitch.applySchedulers());

    }

}
