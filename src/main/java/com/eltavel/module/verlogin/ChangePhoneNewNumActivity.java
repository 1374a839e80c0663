/*
 * Lets the user enter a new mobile number, get a verification code for it, confirm that code, and
 * then submit the number change for the signed-in account. A valid number in the phone field
 * enables the code button. Tapping it requests a code through the view model and stores the
 * returned key in codeKey. It also locks the phone field and starts a 60-second countdown. Six
 * characters in the code field enable Next, which checks the code against the key. A 200 response
 * leads to the update request, and a successful update fires the app-exit signal. codeKey is the
 * shared state: empty means no code is pending, and a failed check clears it.
 */
package com.eltavel.module.verlogin;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.module.verlogin.module.ChangePhoneViewModel;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.kt.BaseActivity;
import com.soldenia.common.byh.service.IExitAppProvider;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.util.common.VerifyUtil;

public class ChangePhoneNewNumActivity extends BaseActivity  {

    private TextView tv_code;
    private EditText ed_code;
    private Button tv_next;
    private EditText ed_tel;
    private CountDownTimer timer;

    /**
     * Holds the key returned when a code is sent, and checkCode submits it with the typed code.
     * While it is empty the Next handler refuses to proceed.
     */
    private String codeKey = "";

    /**
     * Resolved through ARouter when the activity object is built. It fires the exit receiver after
     * a successful change, and onDestroy unregisters it.
     */
    private IExitAppProvider mExitAppProvider = (IExitAppProvider)
            ARouter.getInstance().build("/AppRouter/exit/app/ExitAppProvider").navigation();
    private ChangePhoneViewModel viewModel;

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_phone_new_num;
    }

    @Override
    public void start() {
        tv_code = findViewById(R.id.tv_code);
        ed_code = findViewById(R.id.et_code);
        tv_next = findViewById(R.id.code_next);
        ed_tel = findViewById(R.id.et_tel);

        // Next stays disabled until the code field holds exactly six characters.
        tv_next.setClickable(false);
        tv_next.setEnabled(false);

        // Starts disabled; only a valid mobile number typed into the phone field enables the code
        // button.
        isVercodeUsable(false);

        viewModel = new ViewModelProvider(this).get(ChangePhoneViewModel.class);

        // The empty check guards the trimmed number before a code is requested for it.
        tv_code.setOnClickListener(v -> {
            if (TextUtils.isEmpty(ed_tel.getText().toString().trim())) {
                showShortToast("验证码错误,请重新输入");
                return;
            }
            sendCode(ed_tel.getText().toString().trim());
        });

        // Cancels the countdown before closing so no tick or finish callback updates views of a
        // finished screen.
        findViewById(R.id.vLeftImage).setOnClickListener(v -> {
            cancelCountDownTimer();
            finish();
        });

        // Proceeds only when the phone field, the code field and codeKey are all non-empty.
        // codeKey is empty before any code is sent and after a failed check.
        tv_next.setOnClickListener(v -> {
            if (TextUtils.isEmpty(ed_tel.getText().toString().trim())
                    || TextUtils.isEmpty(ed_code.getText().toString().trim())
                    || TextUtils.isEmpty(codeKey)) {
                showShortToast("验证码错误,请重新获取");
                return;
            }
            checkCode();
        });

        ed_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit. While a countdown runs the phone field is not
                // focusable, so this normally cannot re-enable the button mid-count.
                if (VerifyUtil.isMobilePhoneNumber(ed_tel.getText().toString())) {
                    isVercodeUsable(true);
                } else {
                    isVercodeUsable(false);
                }
            }
        });

        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included: a length of 6 enables Next, while 5 or 7
                // disables it again.
                if (s.length() == 6) {
                    tv_next.setClickable(true);
                    tv_next.setEnabled(true);
                    tv_next.setTextColor(getResources().getColor(R.color.white));
                    tv_next.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.vercode_order_bg, null));
                } else {
                    tv_next.setClickable(false);
                    tv_next.setEnabled(false);
                    tv_next.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_next.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bt_gray_order_bg, null));
                }
            }
        });
    }

    /**
     * Each call observes a new LiveData. When the key arrives, the number is locked so the later
     * update uses the number the code went to, and the button stays disabled while the countdown
     * runs.
     */
    private void sendCode(String phone) {
            viewModel.getCodeByPhone(phone).observe(this,new Observer<String>(){
                @Override
                public void onChanged(String entity) {
                    codeKey = entity;

                    ed_tel.setFocusable(false);
                    ed_tel.setFocusableInTouchMode(false);

                    isVercodeUsable(false);
                    starCountDownTimer();
                }
            });
    }

    /**
     * Sends the trimmed code with codeKey. On any code other than 200, the server message is shown
     * only when it contains the expiry marker, and a generic toast is shown otherwise. The key is
     * then cleared, the timer cancelled, and the button and phone field re-enabled so a new code
     * can be requested.
     */
    private void checkCode() {
        viewModel.checkCode(ed_code.getText().toString().trim(),codeKey).observe(this,new Observer<ResponseBody>(){
            @Override
            public void onChanged(ResponseBody responseBody) {
                if (responseBody.getCode()==200){
                    updateNewPhone();
                }else {
                    if (responseBody.getMsg().contains("已失效")) {
                        showShortToast(responseBody.getMsg());
                    } else {
                        showShortToast("验证码错误，请重新获取");
                    }
                    codeKey = "";
                    isVercodeUsable(true);
                    cancelCountDownTimer();

                    ed_tel.setFocusable(true);
                    ed_tel.setFocusableInTouchMode(true);
                }
            }
        });
    }

    /**
     * Sends the stored account number, the fixed client tag and the new number. The server message
     * is shown whatever the result. Only a 200 triggers the exit signal: through the provider on
     * API 26 and above, or as an action broadcast on older versions.
     */
    private void updateNewPhone() {
        String sysAccount = VertifyDataUtil.getInstance(this).getAccountNo();

        viewModel.updateNewPhoneNum(sysAccount,"DOCTOR_ANDROID",ed_tel.getText().toString().trim()).observe(this,new Observer<ResponseBody>(){
            @Override
            public void onChanged(ResponseBody responseBody) {
                showShortToast(responseBody.getMsg());
                if (responseBody.getCode() == 200) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mExitAppProvider.registerExitAppReceiver();
                        mExitAppProvider.sendExitAppReceiver();
                    } else {
                        Intent intent = new Intent("com.soldenia.doctor.worktable.exitapp");
                        sendBroadcast(intent);
                    }
                }
            }
        });
    }

    /**
     * Both branches reset the label to the get-code text, which also replaces any countdown
     * seconds still shown.
     */
    private void isVercodeUsable(boolean isusabel) {
        if (isusabel) {
            tv_code.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.vercode_order_bg, null));
            tv_code.setTextColor(getResources().getColor(android.R.color.white));
            tv_code.setClickable(true);
            tv_code.setFocusable(true);
            tv_code.setText(R.string.ver_getvercode);
        } else {
            tv_code.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.white_corner_bg, null));
            tv_code.setTextColor(getResources().getColor(android.R.color.darker_gray));
            tv_code.setText(R.string.ver_getvercode);
            tv_code.setClickable(false);
            tv_code.setFocusable(false);
        }
    }

    /**
     * Nulling the field lets starCountDownTimer build a fresh timer next time. It can be called
     * when no timer exists.
     */
    private void cancelCountDownTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void starCountDownTimer() {
        // A timer is only created when none exists, so repeated sends never run two countdowns at
        // once.
        if (timer == null) {
            // Runs 60000 ms with 1000 ms ticks. The label shows whole seconds left, e.g. 42500 ms
            // gives "42s".
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_code.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // When time runs out, the code button and phone field are restored so the user
                    // can request another code.
                    isVercodeUsable(true);
                    ed_tel.setFocusable(true);
                    ed_tel.setFocusableInTouchMode(true);
                    cancelCountDownTimer();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown and unregisters the exit receiver when the screen is destroyed.
        cancelCountDownTimer();
        if (mExitAppProvider != null) {
            mExitAppProvider.unRegisterExitAppReceiver();
        }
    }
}
