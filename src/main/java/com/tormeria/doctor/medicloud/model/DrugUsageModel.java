/*
 * Wraps the MainApi calls behind the drug usage screen: the dictionary for one drug, the
 * computation of a total quantity and an item-detail request. Each method applies
 * SchedulesSwitch.applySchedulers and returns the Observable without subscribing.
 */
package com.tormeria.doctor.medicloud.model;

import com.google.gson.JsonObject;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.entity.model.ResqDetails;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.api.MainApi;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;
import com.tormeria.doctor.medicloud.entity.res.NewDrugUseEntity;

import io.reactivex.Observable;

/** 用法用量字典与总量计算（MainApi） */
public class DrugUsageModel extends BaseModel {

    public Observable<ResponseBody<DrugUsageDicResEntity>> getTypeList(ResqDetails details) {
        return createFitApi(MainApi.class).getTypeList(details).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * The caller builds the JsonObject, which is sent unchanged; the answer is a single Double
     * total.
     */
    public Observable<ResponseBody<Double>> getDrugNum(JsonObject json) {
        return createFitApi(MainApi.class).getDrugNum(json).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * Returns the same DrugUsageDicResEntity type as getTypeList, so both results can feed the
     * same view callback.
     */
    public Observable<ResponseBody<DrugUsageDicResEntity>> drugItemDetail(NewDrugUseEntity entity) {
        return createFitApi(MainApi.class).drugItemDetails(entity).compose(SchedulesSwitch.applySchedulers());
    }
}
