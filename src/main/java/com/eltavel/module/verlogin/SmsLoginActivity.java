/*
 * Screen for signing in with phone and SMS code on the shared code layout. The send button asks
 * VerLoginPresent.sentVerCode for a code, and the resulting authKey is read back from the
 * presenter through getAuthKey at submit. Submission fills a Login with phone, authKey and code
 * and calls loginApp; loginOk or getCheck(int) then open the main screen with a cleared task.
 */
package com.eltavel.module.verlogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.present.VerLoginPresent;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;

/**
 * 验证码登录：发送短信验证码，以手机号 + 验证码登录，成功后进入主界面
 */
public class SmsLoginActivity extends BaseActivity implements ILoginView, IToolView {

    private VerLoginPresent mPresent;
    private EditText mPhone;
    private EditText mCode;
    private TextView mSend;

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
        vToolTitleTextView.setText(R.string.verlogin_sms_login);
        mPresent = new VerLoginPresent(this);
        mPhone = findViewById(R.id.code_phone);
        mCode = findViewById(R.id.code_input);
        mSend = findViewById(R.id.code_send);
        TextView submit = findViewById(R.id.code_submit);
        submit.setText(R.string.verlogin_login);
        mSend.setOnClickListener(v -> {
            String phone = mPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showShortToast(getString(R.string.verlogin_input_phone));
            } else {
                mPresent.sentVerCode(phone);
            }
        });
        submit.setOnClickListener(v -> {
            String code = mCode.getText().toString().trim();
            // An empty authKey from the presenter is treated like a missing code, even when the
            // code field is filled.
            if (TextUtils.isEmpty(mPresent.getAuthKey()) || TextUtils.isEmpty(code)) {
                showShortToast(getString(R.string.verlogin_input_code));
                return;
            }
            Login login = new Login();
            // No password is set, so loginApp receives authKey and authCode in its place, unlike
            // LoginActivity.
            login.setAccountNo(mPhone.getText().toString().trim());
            login.setAuthKey(mPresent.getAuthKey());
            login.setAuthCode(code);
            mPresent.loginApp(this, login);
        });
    }

    @Override
    public Context injectContext() {
        return this;
    }

    @Override
    public void receiveVercode() {
        // receiveVercode signals that the code was sent: the button stays disabled for the rest of
        // this screen's life and focus moves to the code field.
        mSend.setEnabled(false);
        mSend.setText(R.string.verlogin_code_sent);
        mCode.requestFocus();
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
        // Clearing the task removes every activity in it, LoginActivity included when it opened
        // this screen, so Back from the main screen does not return to login.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void setPwdOk(String pass) {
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
