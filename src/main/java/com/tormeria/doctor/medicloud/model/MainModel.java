/*
 * Backs the order drug detail screen through MainApi: listing the order's drug rows, deleting and
 * updating a row, and three rational-drug calls, which are a general prescription check, a YC
 * check and a YC prescription submission. Every method builds the API with createFitApi and
 * applies SchedulesSwitch.applySchedulers, so callers subscribe to the returned Observable
 * directly.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.entity.model.DeleteDrugInfo;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.medicloud.api.MainApi;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;

import java.util.List;

import io.reactivex.Observable;

/** 订单药品明细：列表、删除、修改，合理用药审核（MainApi） */
public class MainModel extends BaseModel {

    /**
     * Returns the order's drug rows as CheckAdviceDetailsResEntity, the same row type that
     * StackDetailsResEntity uses for template drugs.
     */
    public Observable<ResponseBody<List<CheckAdviceDetailsResEntity>>> getDurgDetailsList(GetAdviceList adviceList) {
        return createFitApi(MainApi.class).getAdviceList(adviceList).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<String>> deleteDrugInfo(DeleteDrugInfo info) {
        return createFitApi(MainApi.class).deleteDrugInfo(info).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<String>> updateDrugInfo(CheckAdviceUpdateEntity entity) {
        return createFitApi(MainApi.class).updateDrugInfo(entity).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * checkPrescription and ycCheckPrescription take the same ObtainPresEntity but return
     * different result types: RationalDrugEntity and YCHLYYModel.
     */
    public Observable<ResponseBody<RationalDrugEntity>> checkPrescription(ObtainPresEntity entity) {
        return createFitApi(MainApi.class).checkPrescription(entity).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<YCHLYYModel>> ycCheckPrescription(ObtainPresEntity entity) {
        return createFitApi(MainApi.class).ycCheckPrescription(entity).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * The YC submission result is typed only as Object and is passed on as is.
     */
    public Observable<ResponseBody<Object>> ycObtainPres(YCHLYYEntity entity) {
        return createFitApi(MainApi.class).ycObtainPres(entity).compose(SchedulesSwitch.applySchedulers());
    }
}
