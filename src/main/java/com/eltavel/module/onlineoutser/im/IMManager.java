package com.eltavel.module.onlineoutser.im;

import com.tencent.imsdk.TIMManager;

/**
 * 腾讯 IM 的登录账号
 */
public class IMManager {

    /** 当前登录 IM 的账号，未登录为 null */
    public static String getUserId() {
        return TIMManager.getInstance().getLoginUser();
    }
}
