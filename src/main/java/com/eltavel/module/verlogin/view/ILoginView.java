/*
 * Callbacks a login screen's view receives from its presenter: login success, a sent verification
 * code, a set password, page data checks and request errors.
 */
package com.eltavel.module.verlogin.view;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.IBaseView;
import com.soldenia.common.byh.entity.response.LoginSuccess;

public interface ILoginView extends IBaseView {
    /**
     * Receives the whole response wrapper, not just the LoginSuccess payload.
     */
    void loginOk(ResponseBody<LoginSuccess> loginSuccessResponseBody);

    /**
     * 收到验证码
     */
    void receiveVercode();

    /**
     * 设置密码成功
     */
    void setPwdOk(String pass);

    /**
     * 当前页面业务数据校验返回结果
     *
     * @param type
     */
    void getCheck(int type);

    /**
     * 当前页面业务数据校验返回结果
     */
    void getCheck();
    void reqErr(String msg);
}
