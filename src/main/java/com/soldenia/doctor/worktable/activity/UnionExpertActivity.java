/*
 * Supplies only a title string resource for the shared title layout.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 远程会诊申请：联合专家
 */
public class UnionExpertActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_unionexpertactivity;
    }
}
