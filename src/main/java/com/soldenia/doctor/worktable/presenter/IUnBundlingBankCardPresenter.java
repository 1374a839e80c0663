/*
 * showProgress chooses whether the Context is given to the progress dialog.
 */
package com.soldenia.doctor.worktable.presenter;

import android.content.Context;

/** 解绑当前医生的银行卡 */
public interface IUnBundlingBankCardPresenter {
    void unBundlingBankCard(Context context, boolean showProgress);
}
