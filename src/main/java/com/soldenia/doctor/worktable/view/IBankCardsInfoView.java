package com.soldenia.doctor.worktable.view;

import com.soldenia.common.base.ResponseBody;

/** 银行卡信息：code 200 时 result 为绑定的卡，其余 code 为未绑定 */
public interface IBankCardsInfoView {
    void setBankCardsOk(ResponseBody response);
}
