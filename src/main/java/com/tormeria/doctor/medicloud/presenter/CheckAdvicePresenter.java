/*
 * Connects CheckAdviceView to MainModel for the order drug screen. Each method subscribes with a
 * ProgressObserver bound to the view. On a successful reply it forwards body.getData() to one view
 * callback, but only while the view is attached, so replies that arrive after the view detaches
 * are dropped. No method checks data for null, so every callback here must accept null. Only
 * onReqNext is overridden, so errors go through ProgressObserver's own handling.
 */
package com.tormeria.doctor.medicloud.presenter;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BasePresenter;
import com.soldenia.common.byh.entity.model.DeleteDrugInfo;
import com.soldenia.common.byh.entity.model.GetAdviceList;
import com.soldenia.common.rx.ProgressObserver;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.medicloud.entity.RationalDrugEntity;
import com.tormeria.doctor.medicloud.entity.req.CheckAdviceUpdateEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYEntity;
import com.tormeria.doctor.medicloud.entity.req.YCHLYYModel;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import com.tormeria.doctor.medicloud.model.MainModel;
import com.tormeria.doctor.medicloud.v.CheckAdviceView;

import java.util.List;

/** 检查医嘱：订单药品列表、删除、修改，合理用药审核 */
public class CheckAdvicePresenter extends BasePresenter<CheckAdviceView, MainModel> {

    /**
     * The view's getDrugDetailsList receives the list as sent, which may be empty or null.
     */
    public void getDrugDetaisList(GetAdviceList adviceList) {
        m.getDurgDetailsList(adviceList).subscribe(new ProgressObserver<ResponseBody<List<CheckAdviceDetailsResEntity>>>(v) {
            @Override
            public void onReqNext(ResponseBody<List<CheckAdviceDetailsResEntity>> body) {
                if (isAttachView()) v.getDrugDetailsList(body.getData());
            }
        });
    }

    /**
     * deleteDrug receives the server's String message from data.
     */
    public void deleteDrugInfo(DeleteDrugInfo info) {
        m.deleteDrugInfo(info).subscribe(new ProgressObserver<ResponseBody<String>>(v) {
            @Override
            public void onReqNext(ResponseBody<String> body) {
                if (isAttachView()) v.deleteDrug(body.getData());
            }
        });
    }

    /**
     * updateDrug receives the server's String message, just as deleteDrug does.
     */
    public void updateDrugInfo(CheckAdviceUpdateEntity entity) {
        m.updateDrugInfo(entity).subscribe(new ProgressObserver<ResponseBody<String>>(v) {
            @Override
            public void onReqNext(ResponseBody<String> body) {
                if (isAttachView()) v.updateDrug(body.getData());
            }
        });
    }

    /**
     * This result goes to rationalDrugsSystems, while the YC check below goes to
     * ycReationalDrugsSystems.
     */
    public void checkPrescription(ObtainPresEntity entity) {
        m.checkPrescription(entity).subscribe(new ProgressObserver<ResponseBody<RationalDrugEntity>>(v) {
            @Override
            public void onReqNext(ResponseBody<RationalDrugEntity> body) {
                if (isAttachView()) v.rationalDrugsSystems(body.getData());
            }
        });
    }

    public void ycCheckPrescription(ObtainPresEntity entity) {
        m.ycCheckPrescription(entity).subscribe(new ProgressObserver<ResponseBody<YCHLYYModel>>(v) {
            @Override
            public void onReqNext(ResponseBody<YCHLYYModel> body) {
                if (isAttachView()) v.ycReationalDrugsSystems(body.getData());
            }
        });
    }

    /**
     * The untyped submission result reaches the view's ycObtainPres.
     */
    public void ycObtainPres(YCHLYYEntity entity) {
        m.ycObtainPres(entity).subscribe(new ProgressObserver<ResponseBody<Object>>(v) {
            @Override
            public void onReqNext(ResponseBody<Object> body) {
                if (isAttachView()) v.ycObtainPres(body.getData());
            }
        });
    }
}
