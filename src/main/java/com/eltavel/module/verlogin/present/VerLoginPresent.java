/*
 * Runs the phone login flows: password login, SMS code sending, setting and updating the password,
 * and the shared steps after login. loginApp feeds the server's LoginSuccess into afterLogin.
 * afterLogin stores it and refreshes the doctor details and the IM token. When doctor info exists,
 * it then asks the server whether the doctor's profile is complete before calling getCheck on the
 * ILoginView. mAuthKey holds the key from the latest successful SMS send, and callers read it
 * through getAuthKey.
 */
package com.eltavel.module.verlogin.present;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.entity.Login;
import com.eltavel.module.verlogin.intercept.RxLoginCommonObserver;
import com.eltavel.module.verlogin.module.IVerLoginModule;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.eltavel.module.verlogin.present.inter.IPushBindPresenter;
import com.eltavel.module.verlogin.utils.UpdateVerStatus;
import com.eltavel.module.verlogin.view.ILoginView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.Event;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxProgressObserver;

import org.greenrobot.eventbus.EventBus;

public class VerLoginPresent {

    private static final String TAG = "VerLoginPresent";
    private ILoginView mLoginView;
    private IVerLoginModule mVerLoginModule;
    private String mAuthKey;
    private IPushBindPresenter pushBindPresenter;

    public VerLoginPresent(ILoginView loginView) {
        this.mLoginView = loginView;
        this.mVerLoginModule = new VerLoginModule();
        // The view must already supply its Context at construction, since the push-binding
        // presenter is built from it here.
        this.pushBindPresenter = new PushBindPresenter(loginView.injectContext());
    }


    /**
     * 登录
     */
    public void loginApp(final Context context, final Login login) {
        mVerLoginModule.userLogin(login).subscribe(new RxLoginCommonObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                // When afterLogin returns true, the view hears back later through getCheck, so
                // loginOk is only called for an account with no doctor info.
                if (!afterLogin(context, loginSuccessResponseBody.getResult())) {
                    mLoginView.loginOk(loginSuccessResponseBody);
                }

                // The parent observer's onReqNext still runs on both branches, after the local
                // handling.
                super.onReqNext(loginSuccessResponseBody);
            }
        });
    }

    /**
     * 登录成功后（密码、验证码、微信登录及绑定手机号共用）：存登录数据，更新医生信息与 IM，有医生信息时查资料完善，
     * 结果经 getCheck 回到页面并返回 true；没有医生信息返回 false
     */
    public boolean afterLogin(final Context context, LoginSuccess result) {
        // result must be non-null: it is stored first and then dereferenced for doctor info.
        VertifyDataUtil.getInstance(context).setLoginData(result);
        updateUserInfo(context);
        UpdateVerStatus.getInstance().updateImToken(context);
        if (result.getDoctorLoginInfo() == null) {
            return false;
        }
        // Example: an account with doctor info calls doctorAddInfoCheck with its doctorId and
        // organId, and its accountStatus later reaches getCheck; an account without doctor info
        // returns false here with no server call.
        doctorzraddInfo(context, result.getAccountStatus(), result.getDoctorLoginInfo().getDoctorId(), result.getDoctorLoginInfo().getOrganId());
        return true;
    }

    public void doctorzraddInfo(Context context,int status,String doctorId, String organId){
        mVerLoginModule.doctorAddInfoCheck(doctorId,organId)
                .subscribe(new RxProgressObserver<ResponseBody>() {
                    @Override
                    public void onReqNext(ResponseBody body) {
                        // The untyped payload is cast to Boolean, so a non-Boolean value throws
                        // ClassCastException; the same value is stored, posted on EventBus and
                        // logged before the view is called.
                        VertifyDataUtil.getInstance(context).setInfoCheck((Boolean) body.getData());
                        EventBus.getDefault().post(new Event.infoCheck((Boolean) body.getData()));
                        Log.e("Event.infoCheck---1",body.getData()+"");
                        // status is the accountStatus captured at login, not a value from this
                        // response.
                        mLoginView.getCheck(status);
                    }
        });
    }

    private void updateUserInfo(Context context) {
        // Only failures are surfaced, as a toast; a successful update needs no action here.
        UpdateVerStatus.getInstance().updateDocDetailInfo(context, new IUpdateVerStatus.OnUpdateDocDetailInfoCallback() {
            @Override
            public void updateDocDetailInfoOk() {
            }

            @Override
            public void updateDocDetailInfoErr(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    public String getAuthKey() {
        // Null until sentVerCode has succeeded once.
        return mAuthKey;
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sentVerCode(String phone) {
        mVerLoginModule.sendSmsAuthCode(phone).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                mAuthKey = loginSuccessResponseBody.getResult().getAuthKey();
                ToastUtils.showLong(StringsUtils.getString(R.string.verlogin_fasongchenggong));
                mLoginView.receiveVercode();
            }

            @Override
            public void onReqErr(Throwable error) {
                // On failure only a toast is shown; receiveVercode is not called and mAuthKey
                // keeps its earlier value.
                ToastUtils.showLong(StringsUtils.getString(R.string.verlogin_fasongchenggong_shibai));
            }
        });
    }

    /**
     * 设置密码
     *
     * @param login
     */
    public void setPassword(final Context context, Login login) {
        mVerLoginModule.setPassword(login).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                LoginSuccess loginSuccess = loginSuccessResponseBody.getResult();
                // Stores only the token, account status and account id, not the whole LoginSuccess
                // as afterLogin does.
                VertifyDataUtil.getInstance(context).setToken(loginSuccess.getToken());
                VertifyDataUtil.getInstance(context).setAccountStatus(loginSuccess.getAccountStatus());
                VertifyDataUtil.getInstance(context).setAccountId(loginSuccess.getAccountId());
                mLoginView.setPwdOk(loginSuccessResponseBody.getMsg());
            }
        });
    }


    /**
     * 更新密码
     *
     * @param login
     */
    public void updatePassword(Login login) {
        mVerLoginModule.updatePassword(login).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                // Nothing is stored; the view only receives the server message.
                mLoginView.setPwdOk(loginSuccessResponseBody.getMsg());
            }
        });
    }
}
