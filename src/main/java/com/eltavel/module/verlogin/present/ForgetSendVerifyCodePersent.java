/*
 * Sends the SMS verification code for the forgot-password flow. After a success toast, it hands
 * the server's LoginSuccess result, which holds the authKey, to
 * IForgetSendVercodeView.receiveResult. It holds the concrete VerLoginModule and keeps no state
 * beyond the view.
 */
package com.eltavel.module.verlogin.present;

import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.eltavel.module.verlogin.view.IForgetSendVercodeView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxProgressObserver;

public class ForgetSendVerifyCodePersent {
    private IForgetSendVercodeView mIForgetSendVercodeView;
    private VerLoginModule mVerLoginModule;

    public ForgetSendVerifyCodePersent(IForgetSendVercodeView iForgetSendVercodeView) {
        this.mIForgetSendVercodeView = iForgetSendVercodeView;
        mVerLoginModule = new VerLoginModule();
    }

    /**
     * 接收验证码
     * @param phone
     */
    public void receiveByVercode(String phone) {
        mVerLoginModule.sendSmsAuthCode(phone).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                ToastUtils.showLong(StringsUtils.getString(R.string.verlogin_fasongchenggong));
                // The result is passed on as received and may be null; nothing is stored here, so
                // the view must keep the authKey for the next step.
                mIForgetSendVercodeView.receiveResult(loginSuccessResponseBody.getResult());
            }
        });
    }


}
