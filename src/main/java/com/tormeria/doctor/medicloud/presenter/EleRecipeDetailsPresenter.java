/*
 * Connects EleRecipeDetailsView to EleRecipeDetailsModel to load a prescription's details and to
 * request re-editing of one. Both methods forward body.getData() without a null check, but only
 * while the view is attached.
 */
package com.tormeria.doctor.medicloud.presenter;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BasePresenter;
import com.soldenia.common.rx.ProgressObserver;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;
import com.tormeria.doctor.medicloud.model.EleRecipeDetailsModel;
import com.tormeria.doctor.medicloud.v.EleRecipeDetailsView;

import java.util.HashMap;

/** 处方详情：加载详情（type 为 doctor 或 pharmaceutist）、退回处方再编辑 */
public class EleRecipeDetailsPresenter extends BasePresenter<EleRecipeDetailsView, EleRecipeDetailsModel> {

    /**
     * The map goes to the model untouched, and the model picks the NDE or plain endpoint.
     */
    public void getEleRecipeDetails(HashMap<String, Object> map) {
        m.getEleRecipeDetails(map).subscribe(new ProgressObserver<ResponseBody<EleRecipeDetailsResEntity>>(v) {
            @Override
            public void onReqNext(ResponseBody<EleRecipeDetailsResEntity> body) {
                if (isAttachView()) v.getEleRecipeDetails(body.getData());
            }
        });
    }

    /**
     * The model wraps mainId in an EditMainModel body, and the reply reaches getEditMain.
     */
    public void editMain(String mainId) {
        m.editMain(mainId).subscribe(new ProgressObserver<ResponseBody<EditMainRespsone>>(v) {
            @Override
            public void onReqNext(ResponseBody<EditMainRespsone> body) {
                if (isAttachView()) v.getEditMain(body.getData());
            }
        });
    }
}
