/*
 * Screen for changing the password while logged in: it checks that the old and new password fields
 * are non-empty, fills a Login with both and sends it through VerLoginPresent.updatePassword. Of
 * the ILoginView callbacks only setPwdOk and reqErr do anything: success toasts the returned
 * message and closes the screen, and an error toasts its message.
 */
package com.eltavel.module.verlogin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.present.VerLoginPresent;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.response.LoginSuccess;

/**
 * 修改密码（已登录）：原密码 + 新密码
 */
public class ChangePasswordActivity extends BaseActivity implements ILoginView, IToolView {

    private VerLoginPresent mPresent;

    @Override
    public int getContentLayoutId() {
        return R.layout.verlogin_activity_change_password;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {
        vToolTitleTextView.setText(R.string.verlogin_change_password);
        mPresent = new VerLoginPresent(this);
        EditText old = findViewById(R.id.pwd_old);
        EditText password = findViewById(R.id.pwd_new);
        findViewById(R.id.pwd_submit).setOnClickListener(v -> {
            // Both values are trimmed, so a password of only spaces counts as empty and leading or
            // trailing spaces are never sent.
            if (TextUtils.isEmpty(old.getText().toString().trim())) {
                showShortToast(getString(R.string.verlogin_input_old_password));
            } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
                showShortToast(getString(R.string.verlogin_input_new_password));
            } else {
                Login login = new Login();
                login.setOldPassword(old.getText().toString().trim());
                login.setPassword(password.getText().toString().trim());
                mPresent.updatePassword(login);
            }
        });
    }

    @Override
    public Context injectContext() {
        return this;
    }

    @Override
    public void setPwdOk(String pass) {
        // pass is the text the presenter supplies on success and is shown as is before finishing.
        showShortToast(pass);
        finish();
    }

    /**
     * The login callbacks are required by ILoginView but have no role on this screen.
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
