/*
 * Shows the "name" string argument as plain text in the shared simple layout under a fixed toolbar
 * title, and pops on close.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;

/** 姓名：显示参数 name */
public class PersonInfoAddFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText("姓名");
        TextView content = findViewById(rootView, R.id.simple_content_tv);
        // Without arguments the text is empty; a bundle lacking "name" yields null, which a
        // TextView also shows as empty.
        content.setText(getArguments() == null ? "" : getArguments().getString("name"));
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
