/*
 * Account income screen: the title is set in code, and tapping the single text opens
 * ManagerBankCardsFragment with an index argument of 3 through start. The tool bar view comes from
 * vToolBar, and closing the view pops this fragment.
 */
package com.soldenia.doctor.worktable;

import android.view.View;
import android.widget.TextView;

import com.soldenia.common.base.kt.BaseFragment;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.ExpertInfoEntity;
import com.soldenia.common.byh.util.VertifyDataUtil;

/** 账户收入：进入银行卡管理（index 3） */
public class AccountIncomeFragment extends BaseFragment implements IToolView {

    @Override
    public void init() {
        vToolTitleTextView.setText("账户收入");
        TextView content = findViewById(rootView, R.id.simple_content_tv);
        content.setText(getString(R.string.manager_bank_card_title));
        content.setOnClickListener(v -> {
            // Each tap builds a new instance with its own arguments.
            ManagerBankCardsFragment fragment = new ManagerBankCardsFragment();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putInt("index", 3);
            fragment.setArguments(bundle);
            start(fragment);
        });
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
