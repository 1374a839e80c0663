/*
 * HXService over the Tencent IM SDK's TIMManager singleton. init passes the context to the SDK,
 * and imLogin starts an asynchronous login whose result is only logged. The report count is
 * answered at once on the calling thread.
 */
package com.soldenia.common.byh.service;

import android.content.Context;
import android.util.Log;

import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 腾讯即时通讯：初始化 SDK，用登录数据中的 userId 与 userSig 登录
 */
public class TencentImService implements HXService {

    private static final String TAG = "TencentImService";

    @Override
    public void init(Context context) {
        TIMManager.getInstance().init(context);
    }

    @Override
    public void imLogin(LoginSuccess loginSuccess) {
        // loginSuccess must not be null; its user id and signature go to the SDK, and the callback
        // keeps it so the id can be logged on success.
        TIMManager.getInstance().login(loginSuccess.getUserId(), loginSuccess.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "imLogin: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "imLogin: " + loginSuccess.getUserId());
            }
        });
    }

    @Override
    public void getPatientReportNumber(NumberCallback callback) {
        // 本地 IM 不收患者报告消息，未读数为 0
        callback.callback(0);
    }
}
