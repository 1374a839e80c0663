/*
 * Supplies only its title string resource to WorktabTitleActivity for the toolbar.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 会诊订单
 */
public class NewOrderListActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_neworderlistactivity;
    }
}
