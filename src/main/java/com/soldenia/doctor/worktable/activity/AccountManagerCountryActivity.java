/*
 * Chooses the root fragment from the int extra index. When the extra is absent it reads as -1 and
 * AccountIncomeFragment opens. Any other value opens ManagerBankCardsFragment with that index in
 * its arguments.
 */
package com.soldenia.doctor.worktable.activity;

import android.os.Bundle;

import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.doctor.worktable.AccountIncomeFragment;
import com.soldenia.doctor.worktable.ManagerBankCardsFragment;
import com.soldenia.doctor.worktable.R;

/** 账户（ACOUNT_MANAGER_PAGE）：账户收入；extra index（1、2、3）直接打开银行卡管理 */
public class AccountManagerCountryActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.worktab_frame_activity;
    }

    @Override
    public void goStart() {
        int index = getIntent().getIntExtra("index", -1);
        // Example: index 2 skips this branch and passes 2 on; index 0 also goes to the bank-card
        // screen.
        if (index == -1) {
            loadRootFragment(R.id.worktab_frame, new AccountIncomeFragment());
            return;
        }
        ManagerBankCardsFragment fragment = new ManagerBankCardsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        loadRootFragment(R.id.worktab_frame, fragment);
    }
}
