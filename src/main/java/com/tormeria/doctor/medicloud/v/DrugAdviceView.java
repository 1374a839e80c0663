/*
 * Callbacks for the drug search screen, on top of IBaseProgressView; DrugAdvicePresenter calls the
 * first two only with non-null data, but may call addSingleDrugUsage with null.
 */
package com.tormeria.doctor.medicloud.v;

import com.soldenia.common.base.mvp.IBaseProgressView;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceShoppingResEntity;

/** 查药开药页：查药结果、购物车、添加一条药品 */
public interface DrugAdviceView extends IBaseProgressView {

    void getQueryDrug(DrugAdviceQueryDrugResEntity resEntity);

    void getShoppingList(DrugAdviceShoppingResEntity resEntity);

    void addSingleDrugUsage(String string);
}
