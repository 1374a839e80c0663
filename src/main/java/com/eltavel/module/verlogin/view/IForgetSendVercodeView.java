/*
 * Single callback that receives the login result after the forgot-password code request.
 */
package com.eltavel.module.verlogin.view;

import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 忘记密码：收到验证码
 */
public interface IForgetSendVercodeView {

    void receiveResult(LoginSuccess loginSuccess);
}
