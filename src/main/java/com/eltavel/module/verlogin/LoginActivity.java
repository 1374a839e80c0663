/*
 * Entry screen for signing in with phone and password, with links to SMS login, password reset and
 * WeChat sign-in. Password login goes through VerLoginPresent.loginApp, whose loginOk or
 * getCheck(int) callback opens the main screen. WeChat sign-in exchanges the authorization code
 * for a LoginSuccess directly through VerLoginModule and then either routes to phone binding or
 * finishes the login like a password login.
 */
package com.eltavel.module.verlogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.eltavel.module.verlogin.present.VerLoginPresent;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;

import wechat.WeChatSignIn;

/**
 * 登录页：手机号与密码登录，或微信登录，成功后进入主界面
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    private VerLoginPresent mPresent;
    private EditText mPhone;
    private EditText mPassword;

    @Override
    public int getContentLayoutId() {
        return R.layout.verlogin_activity_login;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {
        mPresent = new VerLoginPresent(this);
        mPhone = findViewById(R.id.login_phone);
        mPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(v -> {
            String phone = mPhone.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            // Phone is checked before password, so with both empty only the phone prompt appears.
            if (TextUtils.isEmpty(phone)) {
                showShortToast(getString(R.string.verlogin_input_phone));
            } else if (TextUtils.isEmpty(password)) {
                showShortToast(getString(R.string.verlogin_input_password));
            } else {
                Login login = new Login();
                login.setAccountNo(phone);
                login.setPassword(password);
                mPresent.loginApp(this, login);
            }
        });
        // These screens are opened by ARouter path strings, which must match the routes declared
        // for those activities.
        findViewById(R.id.login_sms).setOnClickListener(v -> ARouter.getInstance().build("/VerloginRouter/verification/SmsLoginActivity").navigation());
        findViewById(R.id.login_forget).setOnClickListener(v -> ARouter.getInstance().build("/VerloginRouter/verification/ForgetPasswordActivity").navigation());
        // WeChatSignIn.authorize hands its result string to loginByWeChat, which uses it as the
        // authorization code.
        findViewById(R.id.login_wechat).setOnClickListener(v -> WeChatSignIn.authorize(this::loginByWeChat));
    }

    /** 微信授权码登录：账号已绑定手机号即如密码登录般登录，否则带 openId、unionId 去绑定手机号 */
    private void loginByWeChat(String code) {
        new VerLoginModule().reqWeixToken(code).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> body) {
                LoginSuccess result = body.getResult();
                // An empty accountNo sends the openId and unionId to BindWeChatActivity, and this
                // screen stays open underneath.
                if (TextUtils.isEmpty(result.getAccountNo())) {
                    ARouter.getInstance().build("/VerloginRouter/verification/BindWeChatActivity")
                            .withString(BindWeChatActivity.EXTRA_OPEN_ID, result.getOpenId())
                            .withString(BindWeChatActivity.EXTRA_UNION_ID, result.getUnionId())
                            .navigation();
                } else if (!mPresent.afterLogin(LoginActivity.this, result)) {
                    toMain();
                }
            }
        });
    }

    @Override
    public Context injectContext() {
        return this;
    }

    @Override
    public void loginOk(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
        toMain();
    }

    @Override
    public void getCheck(int type) {
        toMain();
    }

    private void toMain() {
        // No task flags are added here, unlike the SMS and bind screens, so only this activity is
        // finished and any screens below it stay on the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void receiveVercode() {
    }

    @Override
    public void setPwdOk(String pass) {
        // setPwdOk only toasts here and does not close the screen.
        showShortToast(pass);
    }

    @Override
    public void getCheck() {
    }

    @Override
    public void reqErr(String msg) {
        showShortToast(msg);
    }
}
