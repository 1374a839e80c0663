package com.soldenia.doctor.worktable.fragment.dyncfragment;

import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.activity.WorktabTitleActivity;

/**
 * 远程会诊申请：快速分配（渠道见 ByConstant.APPLY_CHANNEL）
 */
public class QuickAllocationActivity_ extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_quickallocationactivity;
    }
}
