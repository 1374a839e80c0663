/*
 * Connects DrugUsageView to DrugUsageModel for loading a drug's dictionary, computing a total
 * quantity and loading item details. Replies reach the view only while it is attached and only
 * when data is not null. getTypeList and drugItemDetail both end in the view's getTypeList, so the
 * view cannot tell which request filled it.
 */
package com.tormeria.doctor.medicloud.presenter;

import com.google.gson.JsonObject;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BasePresenter;
import com.soldenia.common.byh.entity.model.ResqDetails;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.rx.ProgressObserver;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;
import com.tormeria.doctor.medicloud.entity.res.NewDrugUseEntity;
import com.tormeria.doctor.medicloud.model.DrugUsageModel;
import com.tormeria.doctor.medicloud.v.DrugUsageView;

/** 用法用量：药品字典（频次、途径、原因、库存），按疗程计算总量 */
public class DrugUsagePresenter extends BasePresenter<DrugUsageView, DrugUsageModel> {

    public void getTypeList(String drugCode) {
        // The request pairs drugCode with the hospital name and id, both read from VertifyDataUtil
        // at call time.
        ResqDetails details = new ResqDetails(drugCode, VertifyDataUtil.getInstance().getHosName(), VertifyDataUtil.getInstance().getHospitalId());
        m.getTypeList(details).subscribe(new ProgressObserver<ResponseBody<DrugUsageDicResEntity>>(v) {
            @Override
            public void onReqNext(ResponseBody<DrugUsageDicResEntity> body) {
                if (isAttachView() && body.getData() != null) v.getTypeList(body.getData());
            }
        });
    }

    /**
     * The caller's JsonObject is sent unchanged, and the Double result reaches getDrugNum.
     */
    public void getDrugNum(JsonObject json) {
        m.getDrugNum(json).subscribe(new ProgressObserver<ResponseBody<Double>>(v) {
            @Override
            public void onReqNext(ResponseBody<Double> body) {
                if (isAttachView() && body.getData() != null) v.getDrugNum(body.getData());
            }
        });
    }

    public void drugItemDetail(NewDrugUseEntity entity) {
        m.drugItemDetail(entity).subscribe(new ProgressObserver<ResponseBody<DrugUsageDicResEntity>>(v) {
            @Override
            public void onReqNext(ResponseBody<DrugUsageDicResEntity> body) {
                // Feeds the same getTypeList callback as the dictionary request above.
                if (isAttachView() && body.getData() != null) v.getTypeList(body.getData());
            }
        });
    }
}
