/*
 * Supplies only a title resource, which WorktabTitleActivity shows in goStart.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 远程会诊订单
 */
public class OrderListActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_orderlistactivity;
    }
}
