/*
 * Supplies only its title resource; WorktabTitleActivity puts it on the toolbar.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 远程会诊申请：快速分配
 */
public class QuickAllocationActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_quickallocationactivity;
    }
}
