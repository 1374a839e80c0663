/*
 * Eager singleton that logs the saved account into IM. Each call reads the login data and app code
 * from VertifyDataUtil, asks HosNodeFactory for a service, and calls init before imLogin. Without
 * both a service and login data nothing is started, yet onDone still runs. It runs right after
 * imLogin returns, not when the login result arrives.
 */
package com.soldenia.common.byh.provider;

import com.blankj.utilcode.util.Utils;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.service.HXService;
import com.soldenia.common.byh.service.HosNodeFactory;
import com.soldenia.common.byh.util.VertifyDataUtil;

/**
 * 用保存的登录签名重新登录即时通讯，完成后执行 onDone（可为 null）
 */
public class UserSignProvider {

    private static final UserSignProvider INSTANCE = new UserSignProvider();

    public static UserSignProvider getInstance() {
        return INSTANCE;
    }

    public void reqTecentUserSign(Runnable onDone) {
        VertifyDataUtil data = VertifyDataUtil.getInstance(Utils.getApp());
        LoginSuccess loginSuccess = data.getLoginData();
        HXService service = HosNodeFactory.createImService(data.getAppCode());
        if (service != null && loginSuccess != null) {
            service.init(Utils.getApp());
            service.imLogin(loginSuccess);
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
