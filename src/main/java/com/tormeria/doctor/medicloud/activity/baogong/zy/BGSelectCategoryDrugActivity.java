package com.tormeria.doctor.medicloud.activity.baogong.zy;

import com.tormeria.doctor.medicloud.activity.SelectCategoryDrugActivity;

/** BD 平台的选择处方类别页（extra ORDER_ID），与 SelectCategoryDrugActivity 相同 */
public class BGSelectCategoryDrugActivity extends SelectCategoryDrugActivity {
}
