/*
 * Screen for resetting a forgotten password in two steps on the shared code layout, with the
 * password field made visible. First ForgetSendVerifyCodePersent requests an SMS code for the
 * phone and returns an authKey through receiveResult; then the submit button sends phone, authKey,
 * code and new password through VerLoginPresent.setPassword. Success toasts the returned message
 * and finishes this screen.
 */
package com.eltavel.module.verlogin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.present.ForgetSendVerifyCodePersent;
import com.eltavel.module.verlogin.present.VerLoginPresent;
import com.eltavel.module.verlogin.view.IForgetSendVercodeView;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 忘记密码：短信验证码验证手机号后设置新密码，成功后回到登录页
 */
public class ForgetPasswordActivity extends BaseActivity implements IForgetSendVercodeView, ILoginView, IToolView {

    /**
     * Two presenters share the screen: one sends the code, the other sets the password.
     */
    private ForgetSendVerifyCodePersent mCodePresent;
    private VerLoginPresent mPresent;
    private EditText mPhone;
    private EditText mCode;
    private EditText mPassword;
    private TextView mSend;
    /** 验证码对应的 key，收到验证码后才有 */
    private String mAuthKey;

    @Override
    public int getContentLayoutId() {
        return R.layout.verlogin_activity_code;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {
        vToolTitleTextView.setText(R.string.verlogin_forget_password);
        mCodePresent = new ForgetSendVerifyCodePersent(this);
        mPresent = new VerLoginPresent(this);
        mPhone = findViewById(R.id.code_phone);
        mCode = findViewById(R.id.code_input);
        mPassword = findViewById(R.id.code_password);
        // Among the screens sharing this layout, only this one makes the password field visible.
        mPassword.setVisibility(View.VISIBLE);
        mSend = findViewById(R.id.code_send);
        TextView submit = findViewById(R.id.code_submit);
        submit.setText(R.string.verlogin_set_password);
        mSend.setOnClickListener(v -> {
            String phone = mPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showShortToast(getString(R.string.verlogin_input_phone));
            } else {
                mCodePresent.receiveByVercode(phone);
            }
        });
        submit.setOnClickListener(v -> {
            String code = mCode.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            // Without an authKey, so before any code was received, the same prompt to enter the
            // code is shown even if the code field is filled.
            if (TextUtils.isEmpty(mAuthKey) || TextUtils.isEmpty(code)) {
                showShortToast(getString(R.string.verlogin_input_code));
            } else if (TextUtils.isEmpty(password)) {
                showShortToast(getString(R.string.verlogin_input_new_password));
            } else {
                Login login = new Login();
                // The phone is read again at submit time, so the number sent is whatever the field
                // holds now, paired with the authKey from the earlier request.
                login.setAccountNo(mPhone.getText().toString().trim());
                login.setAuthKey(mAuthKey);
                login.setAuthCode(code);
                login.setPassword(password);
                mPresent.setPassword(this, login);
            }
        });
    }

    @Override
    public void receiveResult(LoginSuccess loginSuccess) {
        mAuthKey = loginSuccess.getAuthKey();
        // The send button stays disabled for the rest of this screen's life, since no code path
        // enables it again.
        mSend.setEnabled(false);
        mSend.setText(R.string.verlogin_code_sent);
    }

    @Override
    public Context injectContext() {
        return this;
    }

    @Override
    public void setPwdOk(String pass) {
        showShortToast(pass);
        finish();
    }

    /**
     * The login callbacks are unused here; ILoginView requires them.
     */
    @Override
    public void loginOk(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
    }

    @Override
    public void receiveVercode() {
    }

    @Override
    public void getCheck(int type) {
    }

    @Override
    public void getCheck() {
    }

    @Override
    public void reqErr(String msg) {
        showShortToast(msg);
    }

    @Override
    public View getVToolView() {
        return findViewById(R.id.vToolBar);
    }

    @Override
    public void finishCurrentView() {
        finish();
    }
}
