/*
 * Connects DrugAdviceView to DrugAdviceModel for searching drugs by alias, reading the shopping
 * list and adding one drug. Each call subscribes with a ProgressObserver on the view and forwards
 * data only while the view is attached. Search and shopping-list replies are also dropped when
 * data is null, but the add reply is passed on even when it is null.
 */
package com.tormeria.doctor.medicloud.presenter;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.rmvp.BasePresenter;
import com.soldenia.common.byh.entity.model.FindDrugItemByDrugAlias;
import com.soldenia.common.byh.entity.model.FindDrugRecord;
import com.soldenia.common.rx.ProgressObserver;
import com.tormeria.doctor.medicloud.entity.req.DrugAdviceUsageEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;
import com.tormeria.doctor.medicloud.model.DrugAdviceModel;
import com.tormeria.doctor.medicloud.v.DrugAdviceView;

/** 查药开药：按别名查药、读购物车、添加一条药品 */
public class DrugAdvicePresenter extends BasePresenter<DrugAdviceView, DrugAdviceModel> {

    /**
     * Builds FindDrugItemByDrugAlias from hospitalId, doctorId, appCode, type and name, in that
     * order.
     */
    public void postQueryDrug(Long hospitalId, String doctorId, String appCode, int type, String name, String xId) {
        m.queryDrug(new FindDrugItemByDrugAlias(hospitalId, doctorId, appCode, type, name))
                .subscribe(new ProgressObserver<ResponseBody<DrugAdviceQueryDrugResEntity>>(v) {
                    @Override
                    public void onReqNext(ResponseBody<DrugAdviceQueryDrugResEntity> body) {
                        if (isAttachView() && body.getData() != null) v.getQueryDrug(body.getData());
                    }
                });
    }

    public void getShoppingList(FindDrugRecord record) {
        m.getShoppingList(record).subscribe(new ProgressObserver<ResponseBody<DrugAdviceShoppingResEntity>>(v) {
            @Override
            public void onReqNext(ResponseBody<DrugAdviceShoppingResEntity> body) {
                // An empty reply leaves the shopping list shown as it was.
                if (isAttachView() && body.getData() != null) v.getShoppingList(body.getData());
            }
        });
    }

    public void addSingleDrugUsage(DrugAdviceUsageEntity entity) {
        m.addSingleDrugUsage(entity).subscribe(new ProgressObserver<ResponseBody<String>>(v) {
            @Override
            public void onReqNext(ResponseBody<String> body) {
                // There is no null check here, so the view's addSingleDrugUsage may receive null.
                if (isAttachView()) v.addSingleDrugUsage(body.getData());
            }
        });
    }
}
