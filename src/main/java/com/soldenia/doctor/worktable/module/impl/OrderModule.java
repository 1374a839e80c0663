/*
 * Sends the SMS verification code by handing off to a new VerLoginModule on each call.
 */
package com.soldenia.doctor.worktable.module.impl;

import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.BaseModel;
import com.soldenia.common.byh.entity.response.LoginSuccess;

import io.reactivex.Observable;

/**
 * 提现：短信验证码（与其他发验证码的页面同走 VerLoginModule.sendSmsAuthCode）
 */
public class OrderModule extends BaseModel {

    public Observable<ResponseBody<LoginSuccess>> sendSmsAuthCode(String phoneNumber) {
        // No schedulers are applied here, so threading is whatever sendSmsAuthCode returns.
        return new VerLoginModule().sendSmsAuthCode(phoneNumber);
    }
}
