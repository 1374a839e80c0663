/*
 * Callbacks for the order drug screen, on top of IBaseProgressView: the drug list, delete and
 * update messages, rational-drug results, prescription submission results and signing steps.
 * attachActivity returns the hosting Activity.
 */
package com.tormeria.doctor.medicloud.v;

import android.app.Activity;

import com.soldenia.common.base.mvp.IBaseProgressView;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;

import java.util.List;

/** 检查医嘱页：药品列表、删改、合理用药审核、开方结果 */
public interface CheckAdviceView extends IBaseProgressView {

    void getDrugDetailsList(List<CheckAdviceDetailsResEntity> entityList);

    /**
     * Receives the server's message String, which CheckAdvicePresenter passes on even when it is
     * null.
     */
    void deleteDrug(String msg);

    void updateDrug(String msg);

    void obtainPresSucc(Object map);

    void getEntity(ObtainPresEntity entity);

    void getSign(ObtainPresEntity entity);

    void rationalDrugsSystems(RationalDrugEntity re);

    void refundDrug();

    void ycObtainPres(Object map);

    void ycReationalDrugsSystems(YCHLYYModel model);

    Activity attachActivity();
}
