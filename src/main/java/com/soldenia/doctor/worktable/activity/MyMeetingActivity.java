/*
 * Supplies only a title resource; the shared base layout and goStart do the rest.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.doctor.worktable.R;

/**
 * 我的会议
 */
public class MyMeetingActivity extends WorktabTitleActivity {

    @Override
    protected int getTitleRes() {
        return R.string.worktab_title_mymeetingactivity;
    }
}
