/*
 * Screen that binds a phone number to a WeChat account: the user requests an SMS code and submits
 * it with the phone number, and BindWeixPresent sends both with the openId and unionId read from
 * the launching Intent. On bind success the stored login data is run through
 * VerLoginPresent.afterLogin, and the main screen opens when that returns false; loginOk and
 * getCheck(int) also open it. The layout shared with the SMS login screen is reused, with the
 * title and submit label changed.
 */
package com.eltavel.module.verlogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.module.verlogin.present.BindWeixPresent;
import com.eltavel.module.verlogin.present.VerLoginPresent;
import com.eltavel.module.verlogin.view.IBindWeChatView;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.base.kt.IToolView;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;

/**
 * 微信登录后绑定手机号：微信授权得到的 openId / unionId 由 extra 传入，
 * 手机号 + 短信验证码绑定成功即如密码登录般登录，进入主界面
 */
public class BindWeChatActivity extends BaseActivity implements IBindWeChatView, ILoginView, IToolView {

    /**
     * Extra keys LoginActivity uses when it routes here after a WeChat login whose accountNo is
     * empty.
     */
    public static final String EXTRA_OPEN_ID = "openId";
    public static final String EXTRA_UNION_ID = "unionId";

    private BindWeixPresent mPresent;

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
        vToolTitleTextView.setText(R.string.verlogin_bind_phone);
        mPresent = new BindWeixPresent(this, this);
        EditText phone = findViewById(R.id.code_phone);
        EditText code = findViewById(R.id.code_input);
        TextView submit = findViewById(R.id.code_submit);
        submit.setText(R.string.verlogin_bind_phone);
        // The phone is checked only for being non-empty before a code is requested.
        findViewById(R.id.code_send).setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                showShortToast(getString(R.string.verlogin_input_phone));
            } else {
                mPresent.sentVerCode(phone.getText().toString().trim());
            }
        });
        submit.setOnClickListener(v -> {
            // Only the code is checked here; an empty phone or missing extras, which
            // getStringExtra returns as null, are passed on as they are.
            if (TextUtils.isEmpty(code.getText().toString().trim())) {
                showShortToast(getString(R.string.verlogin_input_code));
            } else {
                mPresent.reqBindWeChat(code.getText().toString().trim(), phone.getText().toString().trim(),
                        getIntent().getStringExtra(EXTRA_OPEN_ID), getIntent().getStringExtra(EXTRA_UNION_ID));
            }
        });
    }

    @Override
    public void onError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void bindWechatSuccess() {
        // A new VerLoginPresent is made just for this call; toMain runs only when afterLogin
        // returns false.
        if (!new VerLoginPresent(this).afterLogin(this, VertifyDataUtil.getInstance(this).getLoginData())) {
            toMain();
        }
    }

    @Override
    public void getCheck(int type) {
        toMain();
    }

    @Override
    public void loginOk(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
        toMain();
    }

    private void toMain() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, the login screens included,
        // so Back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public Context injectContext() {
        return this;
    }

    @Override
    public void receiveVercode() {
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
