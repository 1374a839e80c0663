package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;

/** 职称资历：显示参数 expertInfoEntity 中的医院、科室与职称 */
public class UpdatingQualificationsFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText("职称资历");
        TextView content = findViewById(rootView, R.id.simple_content_tv);
        ExpertInfoEntity entity = getArguments() == null ? null : (ExpertInfoEntity) getArguments().getSerializable("expertInfoEntity");
        ExpertInfoEntity.UserInfoVOBean info = entity == null ? null : entity.getUserInfoVO();
        if (info != null) {
            content.setText(info.getHospitalName() + "\n" + info.getHospitalDeptName() + "\n" + info.getProfession());
        }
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
