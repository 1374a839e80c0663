/*
 * Shows the stored user's hospital name as plain text in the shared simple layout under a fixed
 * toolbar title; closing pops the fragment.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;

/** 从业经历：显示当前执业医院 */
public class PracticeExperienceListFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText("从业经历");
        TextView content = findViewById(rootView, R.id.simple_content_tv);
        ExpertInfoEntity.UserInfoVOBean info = VertifyDataUtil.getInstance(getContext()).getUserInfo();
        // With no stored user info the text stays empty; the name is read once in init, so it does
        // not follow later changes while open.
        content.setText(info == null ? "" : info.getHospitalName());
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
