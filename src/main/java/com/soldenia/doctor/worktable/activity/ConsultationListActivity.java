/*
 * Supplies only a title resource; WorktabTitleActivity sets it on the toolbar in goStart.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 会诊任务
 */
public class ConsultationListActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_consultationlistactivity;
    }
}
