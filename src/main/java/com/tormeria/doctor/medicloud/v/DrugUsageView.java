/*
 * Callbacks for the usage screen, on top of IBaseProgressView; getTypeList receives both
 * dictionary replies and item-detail replies.
 */
package com.tormeria.doctor.medicloud.v;

import com.soldenia.common.base.mvp.IBaseProgressView;
import com.tormeria.doctor.medicloud.entity.res.DrugUsageDicResEntity;

/** 用法用量页：字典、按疗程算出的总量、天数 */
public interface DrugUsageView extends IBaseProgressView {

    void getTypeList(DrugUsageDicResEntity entity);

    void getDrugNum(Double drugNum);

    void getDays(Integer days);
}
