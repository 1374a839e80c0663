/*
 * Supplies only its title string resource, which the base class shows on the toolbar.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 远程会诊申请：专家工作室
 */
public class FamousExpertActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_famousexpertactivity;
    }
}
