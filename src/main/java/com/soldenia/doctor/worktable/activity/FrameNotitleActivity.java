/*
 * Sets only the toolbar title of a shared title-and-frame layout, choosing it in start() from the
 * int extra MSG_JUMP_TYPE. A missing extra reads as -1, and any type outside the cases leaves the
 * title unchanged. The back action finishes the whole activity.
 */
package com.soldenia.doctor.worktable.activity;

import android.view.View;

import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.doctor.worktable.R;

/**
 * 工作台与推送打开的页面容器（/WorkTableRouter/framcontrwk/FrameNotitleActivity）：按 MSG_JUMP_TYPE
 * 显示对应页面；这些页面属于别的模块，此处只显示其标题
 */
public class FrameNotitleActivity extends BaseActivity implements IToolView {

    @Override
    public int getContentLayoutId() {
        return R.layout.title_frame_layout;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {
        // Each case maps one jump type to a fixed string resource, except 94609, which takes the
        // caller's "title" extra.
        switch (getIntent().getIntExtra("MSG_JUMP_TYPE", -1)) {
            case 94601: // 随访计划
                vToolTitleTextView.setText(R.string.worktab_follow_up_program);
                break;
            case 94609: // 随访表单，标题随推送带来
                // With no "title" extra the text is null, which a TextView shows as empty.
                vToolTitleTextView.setText(getIntent().getStringExtra("title"));
                break;
            case 94610: // 审核通过、待审核、已退款的推送
                vToolTitleTextView.setText(R.string.frame_dingdanxiangqing);
                break;
            case 86403: // 实名认证
                vToolTitleTextView.setText(R.string.frame_shimingrenzheng);
                break;
            case 86404: // 排班
                vToolTitleTextView.setText(R.string.worktab_paibanguanli);
                break;
            case 94599: // 住院系统
                vToolTitleTextView.setText(R.string.frame_zhuyuanxitong);
                break;
            default:
                break;
        }
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        finish();
    }
}
