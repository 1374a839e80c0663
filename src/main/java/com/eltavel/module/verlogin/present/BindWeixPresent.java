/*
 * Drives the WeChat binding screen. It requests an SMS code, keeps the returned authKey, and then
 * sends that key with the phone, openId, unionId and code to bind the WeChat account to the phone.
 * Results go to the IBindWeChatView, and a successful bind stores the login data through
 * VertifyDataUtil. sentVerCode must succeed before reqBindWeChat, because mAuthKey is only set in
 * its success callback; otherwise the bind request carries a null key.
 */
package com.eltavel.module.verlogin.present;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.eltavel.module.verlogin.R;
import com.eltavel.module.verlogin.entity.WeixRespTokenEntity;
import com.eltavel.module.verlogin.module.IVerLoginModule;
import com.eltavel.module.verlogin.module.impl.VerLoginModule;
import com.eltavel.module.verlogin.view.IBindWeChatView;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.req.ReqWebBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxProgressObserver;
import com.soldenia.push.PushManager;
import com.soldenia.util.common.DeviceIdUtil;

public class BindWeixPresent {
    private Context mContext;
    private IVerLoginModule mVerLoginModule;
    private IBindWeChatView mBindWechatView;
    /**
     * Null until sentVerCode succeeds; each later successful send overwrites it, so a bind uses
     * the key from the most recent code.
     */
    private String mAuthKey;

    public BindWeixPresent(Context context, IBindWeChatView view) {
        this.mContext = context;
        this.mBindWechatView = view;
        this.mVerLoginModule = new VerLoginModule();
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
                ToastUtils.showShort(StringsUtils.getString(R.string.verlogin_fasongchenggong));
                // getResult() is dereferenced directly, so a success response without a result
                // throws here, after the toast has already shown.
                mAuthKey = loginSuccessResponseBody.getResult().getAuthKey();
            }
        });
    }

    /**
     * 监测是否绑定微信
     */
    private void reqHasBindWeix(String openid) {
        mVerLoginModule.resHasBindWeix(openid).subscribe(new RxProgressObserver<ResponseBody<WeixRespTokenEntity>>() {
            @Override
            public void onReqNext(ResponseBody<WeixRespTokenEntity> weixRespTokenEntityResponseBody) {
                WeixRespTokenEntity entity = weixRespTokenEntityResponseBody.getResult();
                // A missing result is reported to the view as a bind failure, and the stored login
                // data is left untouched.
                if (entity == null) {
                    mBindWechatView.onError(StringsUtils.getString(R.string.verlogin_bangdingshibai));
                    return;
                }
                // Re-stores the current login data, or a new empty LoginSuccess when none is
                // stored, so a LoginSuccess is stored before success is reported.
                LoginSuccess successEntity = VertifyDataUtil.getInstance(mContext).getLoginData();
                if (successEntity == null) {
                    successEntity = new LoginSuccess();
                }
                VertifyDataUtil.getInstance(mContext).setLoginData(successEntity);
                mBindWechatView.bindWechatSuccess();
            }
        });
    }


    /**
     * 实际执行绑定微信号操作
     * @param mobile
     * @param openId
     * @param unionId
     * @param  authCode
     */
    private void realReqBindWeChat(String mobile, String openId, String unionId, String authCode) {
        ReqWebBody reqWebBody = new ReqWebBody();
        reqWebBody.setAuthKey(mAuthKey);
        // The SMS code is sent as code; authKey ties it to the earlier send.
        reqWebBody.setCode(authCode);
        // The device number comes from PushManager.getDeviceId, which receives the DeviceIdUtil id
        // as its second argument.
        reqWebBody.setLoginDeviceNum(PushManager.getDeviceId(mContext,DeviceIdUtil.getDeviceId(mContext)));
        reqWebBody.setMobileNumber(mobile);
        reqWebBody.setOpenId(openId);
        reqWebBody.setUnionId(unionId);
        mVerLoginModule.reqBindWeChat(reqWebBody).subscribe(new RxProgressObserver<ResponseBody<LoginSuccess>>() {
            @Override
            public void onReqNext(ResponseBody<LoginSuccess> loginSuccessResponseBody) {
                // The server's LoginSuccess replaces the stored login data before the view is told
                // of the success.
                VertifyDataUtil.getInstance(mContext).setLoginData(loginSuccessResponseBody.getResult());
                mBindWechatView.bindWechatSuccess();
            }
        });
    }

    /**
     * 绑定微信号
     *
     * @param phone
     */
    public void reqBindWeChat(String authCode, String phone, String openid, String unionid) {
        ReqWebBody reqWebBody = new ReqWebBody();
        reqWebBody.setAuthCode(authCode);
        reqWebBody.setAuthKey(mAuthKey);
        // The argument order differs from this public method: realReqBindWeChat takes phone,
        // openid and unionid first and the code last.
        realReqBindWeChat(phone, openid, unionid, authCode);
    }
}
