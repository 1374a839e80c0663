/*
 * Loads a prescription's details and requests re-editing of a prescription through MainApi. Each
 * method applies SchedulesSwitch.applySchedulers before returning its Observable.
 */
package com.tormeria.doctor.medicloud.model;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.SchedulesSwitch;
import com.tormeria.doctor.medicloud.api.MainApi;
import com.tormeria.doctor.medicloud.entity.EditMainModel;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;

import java.util.HashMap;

import io.reactivex.Observable;

/** 处方详情与再编辑（MainApi）；NDE 平台走带 appCode 的路径 */
public class EleRecipeDetailsModel extends BaseModel {

    public Observable<ResponseBody<EleRecipeDetailsResEntity>> getEleRecipeDetails(HashMap<String, Object> map) {
        MainApi api = createFitApi(MainApi.class);
        // On NDE platforms the same map goes to the endpoint that also takes the current appCode;
        // on other platforms only the map is sent.
        return (ByPlatform.hasNde() ? api.getEleRecipeDetailsNDE(map, VertifyDataUtil.getInstance().getAppCode())
                : api.getEleRecipeDetails(map)).compose(SchedulesSwitch.applySchedulers());
    }

    public Observable<ResponseBody<EditMainRespsone>> editMain(String mainId) {
        // Wraps the bare mainId in an EditMainModel body; appCode is read from VertifyDataUtil
        // each time the method is called.
        EditMainModel model = new EditMainModel();
        model.setMainId(mainId);
        return createFitApi(MainApi.class).editMain(VertifyDataUtil.getInstance().getAppCode(), model)
                .compose(SchedulesSwitch.applySchedulers());
    }
}
