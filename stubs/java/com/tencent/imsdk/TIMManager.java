/*
 * Stand-in for Tencent IM (not served by any registry here): a local IM. login() checks that a
 * user id and signature are given and remembers the user.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private Context mContext;
    private String mLoginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (mContext == null) {
            callBack.onError(6013, "sdk not initialized");
        } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(6017, "invalid parameters");
        } else {
            mLoginUser = identifier;
            callBack.onSuccess();
        }
    }

    public String getLoginUser() {
        return mLoginUser;
    }
}
