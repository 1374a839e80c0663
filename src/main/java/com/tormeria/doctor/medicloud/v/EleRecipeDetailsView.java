/*
 * Defines the view side of the prescription details screen: one callback for the loaded details
 * and one for the edit response, plus the progress display it inherits.
 */
package com.tormeria.doctor.medicloud.v;

import com.soldenia.common.base.mvp.IBaseProgressView;
import com.tormeria.doctor.medicloud.entity.res.EditMainRespsone;
import com.tormeria.doctor.medicloud.entity.res.EleRecipeDetailsResEntity;

/** 处方详情页：详情返回、再编辑返回 */
public interface EleRecipeDetailsView extends IBaseProgressView {

    void getEleRecipeDetails(EleRecipeDetailsResEntity data);

    void getEditMain(EditMainRespsone data);
}
