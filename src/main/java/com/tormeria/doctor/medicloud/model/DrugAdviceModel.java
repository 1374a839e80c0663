/*
 * Wraps three MainApi calls: searching drugs by alias, reading the shopping list and adding one
 * drug with its usage. Each method builds the API through createFitApi and applies
 * SchedulesSwitch.applySchedulers, then returns the Observable. Nothing is sent until a caller
 * subscribes.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.entity.model.FindDrugItemByDrugAlias;
import com.soldenia.common.byh.entity.model.FindDrugRecord;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.api.MainApi;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;

import io.reactivex.Observable;

/** 查药、购物车、添加药品（MainApi） */
public class DrugAdviceModel extends BaseModel {

    /**
     * Returns the search result as DrugAdviceQueryDrugResEntity.
     */
    public Observable<ResponseBody<DrugAdviceQueryDrugResEntity>> queryDrug(FindDrugItemByDrugAlias alias) {
        return createFitApi(MainApi.class).getQueryDurg(alias).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<DrugAdviceShoppingResEntity>> getShoppingList(FindDrugRecord record) {
        return createFitApi(MainApi.class).getShoppingList(record).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * The server's answer arrives as a String in data and is passed on without change.
     */
    public Observable<ResponseBody<String>> addSingleDrugUsage(DrugAdviceUsageEntity entity) {
        return createFitApi(MainApi.class).addSingleDrugUsage(entity).compose(SchedulesSwitch.applySchedulers());
    }
}
