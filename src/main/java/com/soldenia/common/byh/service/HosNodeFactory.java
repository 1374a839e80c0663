/*
 * A null or empty app code gives null; any other code gives a new TencentImService, so callers
 * must null-check.
 */
package com.soldenia.common.byh.service;

import android.text.TextUtils;

/**
 * 按医院节点（appCode）创建即时通讯服务；未登录（无 appCode）时没有服务
 */
public class HosNodeFactory {

    public static HXService createImService(String appCode) {
        if (TextUtils.isEmpty(appCode)) {
            return null;
        }
        return new TencentImService();
    }
}
