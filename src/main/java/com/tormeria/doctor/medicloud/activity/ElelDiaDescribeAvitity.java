/*
 * Hosts EleRecipeDetailsFragment in the elerecipe container and forwards the launching intent's
 * mainId and hisRecipeNo extras as fragment arguments.
 */
package com.tormeria.doctor.medicloud.activity;

import android.os.Bundle;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.fragment.EleRecipeDetailsFragment;

/** 处方拉取：按处方 id（extra mainId）或 HIS 处方号（extra hisRecipeNo）显示医生的处方详情 */
public class ElelDiaDescribeAvitity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_elerecipe;
    }

    @Override
    public void goStart() {
        EleRecipeDetailsFragment fragment = new EleRecipeDetailsFragment();
        Bundle args = new Bundle();
        // Both keys are copied even when an extra is absent, so a missing extra arrives in the
        // fragment as a null argument.
        args.putString("mainId", getIntent().getStringExtra("mainId"));
        args.putString("hisRecipeNo", getIntent().getStringExtra("hisRecipeNo"));
        fragment.setArguments(args);
        loadRootFragment(R.id.elerecipe_parent, fragment);
    }
}
