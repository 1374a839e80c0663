/*
 * Shows the stored user's head portrait value as plain text in the shared simple layout under a
 * fixed toolbar title. Closing from the toolbar pops the fragment.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;

/** 头像：显示当前头像地址 */
public class PersonHeadIconFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText("头像");
        TextView content = findViewById(rootView, R.id.simple_content_tv);
        ExpertInfoEntity.UserInfoVOBean info = VertifyDataUtil.getInstance(getContext()).getUserInfo();
        // With no stored user info the text is empty instead of failing; the value is read once in
        // init.
        content.setText(info == null ? "" : info.getHeadPortrait());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_simple_fragment;
    }

    @Override
    public View getVToolView() {
        return rootView.findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        pop();
    }
}
