/*
 * UnBundlingBankCardPresenter gives unBundlingBankCardsOk the full unbind response, code included.
 */
package com.soldenia.doctor.worktable.view;

import com.soldenia.common.base.ResponseBody;

/** 解绑银行卡 */
public interface IUnBundlingBankCardsView {
    void unBundlingBankCardsOk(ResponseBody response);

    void unBindCard();
}
