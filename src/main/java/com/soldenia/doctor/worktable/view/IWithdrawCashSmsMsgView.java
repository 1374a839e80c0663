/*
 * Receives the whole ResponseBody carrying LoginSuccess when the SMS request answers.
 */
package com.soldenia.doctor.worktable.view;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 提现：短信验证码已发送
 */
public interface IWithdrawCashSmsMsgView {

    void getSmsMsgOk(ResponseBody<LoginSuccess> res);
}
