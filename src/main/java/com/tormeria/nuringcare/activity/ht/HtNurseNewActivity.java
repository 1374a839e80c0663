/*
 * Opens a screen from the shared title-and-frame layout that only sets its toolbar title. initYm
 * returns false, the toolbar is found in the root view by vToolBar, and closing the view finishes
 * the activity.
 */
package com.tormeria.nuringcare.activity.ht;

import android.view.View;

import com.soldenia.common.R;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;

/**
 * 护理业务（推送业务类型 501-505）打开的页面；护理模块的页面不在本工程，此处只显示标题
 */
public class HtNurseNewActivity extends BaseActivity implements IToolView {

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
        vToolTitleTextView.setText(R.string.frame_huli);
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
