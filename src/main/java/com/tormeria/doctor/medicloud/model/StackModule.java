/*
 * Handles prescription templates through StackApi: listing a doctor's templates of one type,
 * saving one, reading one template's details, deleting one and applying one. Each method applies
 * SchedulesSwitch.applySchedulers and returns the Observable for the caller to subscribe to.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.api.StackApi;
import com.tormeria.doctor.medicloud.entity.req.StackSaceReqEntity;
import com.tormeria.doctor.medicloud.entity.req.UseStackReqEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.StackDetailsResEntity;

import java.util.List;

import io.reactivex.Observable;

/** 处方模板（StackApi） */
public class StackModule extends BaseModel {

    /**
     * Templates come back as DrugAdviceQueryDrugResEntity.GroupListBean, the same group type that
     * the drug search result uses.
     */
    public Observable<ResponseBody<List<DrugAdviceQueryDrugResEntity.GroupListBean>>> getStackList(String doctorId, int type) {
        return createFitApi(StackApi.class).getStackList(doctorId, type).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<String>> stackSave(StackSaceReqEntity entity) {
        return createFitApi(StackApi.class).stackSave(entity).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * groupId selects the template; the details arrive as StackDetailsResEntity with the group
     * name and drug rows.
     */
    public Observable<ResponseBody<StackDetailsResEntity>> getStackDetails(String groupId) {
        return createFitApi(StackApi.class).getStackDetails(groupId).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<String>> deleteStack(String groupId) {
        return createFitApi(StackApi.class).deleteStack(groupId).compose(SchedulesSwitch.applySchedulers());
    }

    /**
     * Saving, deleting and applying a template all answer with a String in data.
     */
    public Observable<ResponseBody<String>> useStack(UseStackReqEntity entity) {
        return createFitApi(StackApi.class).useStack(entity).compose(SchedulesSwitch.applySchedulers());
    }
}
