/*
 * Base for title-only entry screens: subclasses return a string resource, and goStart puts it on
 * the toolbar of the shared title layout.
 */
package com.soldenia.doctor.worktable.activity;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.R;

/**
 * 工作台入口打开的页面：标题栏与页面标题（页面内容属于各自的业务）
 */
public abstract class WorktabTitleActivity extends BaseActivity {

    protected abstract int getTitleRes();

    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_activity_title;
    }

    @Override
    public void goStart() {
        vToolTitleTextView.setText(getTitleRes());
    }
}
