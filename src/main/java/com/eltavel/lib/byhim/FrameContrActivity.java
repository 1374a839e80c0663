/*
 * Shows a page inside a layout with a toolbar, and picks the toolbar title from the MSG_JUMP_TYPE
 * int extra. Only type 6400 sets a title; any other value, or a missing extra (read as -1), leaves
 * the title as the layout has it. getVToolView and finishCurrentView give the base class the
 * toolbar view and a way to close the page.
 */
package com.eltavel.lib.byhim;

import android.view.View;

import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;

/**
 * 带标题栏的页面容器：按 MSG_JUMP_TYPE 显示对应页面；这些页面属于别的模块，此处只显示其标题
 */
public class FrameContrActivity extends BaseActivity implements IToolView {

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
        switch (getIntent().getIntExtra("MSG_JUMP_TYPE", -1)) {
            case 6400: // 健康管理
                vToolTitleTextView.setText(R.string.frame_jiankangguanli);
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
